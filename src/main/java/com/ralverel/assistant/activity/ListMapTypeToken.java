/*
 * Gson type token that captures ArrayList<HashMap<String, Object>> for parsing JSON arrays of
 * objects.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
