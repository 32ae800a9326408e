/*
 * Gson type token that captures a string-keyed HashMap<String, Object>.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenC extends TypeToken<HashMap<String, Object>> {
}
