/*
 * Gson type token for parsing a JSON object into HashMap<String, Object>.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class PictureBingMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
