/*
 * Gson type token for deserializing a JSON object into a string-keyed map.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class NewsDataMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
