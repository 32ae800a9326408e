/*
 * Gson type token giving HashMap<String, Object> for parsing a JSON object.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class UpdateMapTypeToken extends TypeToken<HashMap<String, Object>> {}
