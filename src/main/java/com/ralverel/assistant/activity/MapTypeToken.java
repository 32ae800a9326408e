/*
 * Gson type token capturing HashMap<String, Object> for one JSON object.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
