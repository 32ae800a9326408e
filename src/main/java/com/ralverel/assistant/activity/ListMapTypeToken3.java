package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

/**
 * Captures the generic type of a list of string-keyed maps for type-aware parsing.
 */
public final class ListMapTypeToken3 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
