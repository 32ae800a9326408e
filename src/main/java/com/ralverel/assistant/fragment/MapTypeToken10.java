package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type for decoding the "res" object of a vertical refresh response into a map.
 */
public final class MapTypeToken10 extends TypeToken<HashMap<String, Object>> {
}
