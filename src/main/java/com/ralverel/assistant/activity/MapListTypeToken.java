package com.ralverel.assistant.activity;

import reflect.TypeCapture;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> so the element type survives erasure for runtime
 * lookup.
 */
public final class MapListTypeToken extends TypeCapture<ArrayList<HashMap<String, Object>>> {
}
