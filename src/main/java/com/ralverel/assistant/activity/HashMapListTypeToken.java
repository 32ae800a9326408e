package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type so the JSON mapper can build a list of string-keyed maps.
 */
public final class HashMapListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
