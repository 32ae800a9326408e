package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type for decoding the "res" object of a vertical refresh response into a map.
 * Empty subclass so the generic map type survives erasure and can be read back.
 */
public final class WallVerticalResTypeToken extends TypeToken<HashMap<String, Object>> {
}
