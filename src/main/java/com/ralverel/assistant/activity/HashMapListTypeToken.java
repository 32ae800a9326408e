/*
 * Gson type token for an ArrayList of HashMap<String, Object> parsed from JSON.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
