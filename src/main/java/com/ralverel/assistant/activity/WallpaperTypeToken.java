/*
 * Gson type token for turning a JSON object into a HashMap.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class WallpaperTypeToken extends TypeToken<HashMap<String, Object>> {
}
