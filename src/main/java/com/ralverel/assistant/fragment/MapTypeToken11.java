package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type for decoding a whole vertical refresh response body into a top-level map.
 * Empty subclass so the generic map type survives erasure and can be read back.
 */
public final class MapTypeToken11 extends TypeToken<HashMap<String, Object>> {
}
