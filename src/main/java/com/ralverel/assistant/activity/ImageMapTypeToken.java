/*
 * Gson type token that maps a JSON object onto a HashMap.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ImageMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
