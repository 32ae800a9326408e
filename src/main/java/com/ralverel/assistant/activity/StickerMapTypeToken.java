/*
 * Gson type token whose getType() yields HashMap<String, Object> for fromJson.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StickerMapTypeToken extends TypeToken<HashMap<String, Object>> {}
