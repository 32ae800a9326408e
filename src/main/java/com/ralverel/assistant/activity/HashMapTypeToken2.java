/*
 * Gson type token capturing HashMap<String, Object> for generic deserialization.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>> {
}
