/*
 * Lets Gson deserialize JSON objects into a HashMap of String to Object.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken32 extends TypeToken<HashMap<String, Object>> {
}
