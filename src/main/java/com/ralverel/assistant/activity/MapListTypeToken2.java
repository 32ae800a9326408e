package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeCapture;

/**
 * Subclassing keeps the list of maps type available at runtime.
 */
public final class MapListTypeToken2 extends TypeCapture<ArrayList<HashMap<String, Object>>> {
}
