/*
 * Gson type token: parses a JSON object as a String-keyed HashMap.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ExpressMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
