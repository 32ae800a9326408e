/*
 * Gson type token for parsing a JSON object into a HashMap.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class PictureHideTypeToken extends TypeToken<HashMap<String, Object>> {
}
