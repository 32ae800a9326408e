/*
 * Gson type token for parsing JSON into a list of string-keyed maps.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
