/*
 * Gson type token giving HashMap<String, Object> for parsing a response object.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class QueryMapTypeToken extends TypeToken<HashMap<String, Object>> {}
