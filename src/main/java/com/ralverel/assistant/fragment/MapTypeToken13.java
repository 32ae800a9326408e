/*
 * Lets Gson decode a JSON object into a HashMap of loose values.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken13 extends TypeToken<HashMap<String, Object>> {
}
