/*
 * Gson type token giving the HashMap<String, Object> type that fromJson needs.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class DetailMapTypeToken extends TypeToken<HashMap<String, Object>> {}
