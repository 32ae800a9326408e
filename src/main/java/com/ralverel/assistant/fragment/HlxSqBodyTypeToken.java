package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type for decoding a JSON object into a string-keyed map of loose values.
 * Empty subclass so the generic map type survives erasure and can be read back.
 */
public final class HlxSqBodyTypeToken extends TypeToken<HashMap<String, Object>> {
}
