/*
 * Gson type token that captures HashMap<String, Object> for JSON parsing.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenF extends TypeToken<HashMap<String, Object>> {}
