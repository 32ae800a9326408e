/*
 * Gson type token used to parse a JSON object into a HashMap.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ExpressDetailTypeToken extends TypeToken<HashMap<String, Object>> {
}
