package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type for decoding a JSON array of objects into a list of string-keyed maps.
 * Empty subclass so the list-of-maps type survives erasure and can be read back.
 */
public final class ListTypeToken01 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
