/*
 * Gson type token for reading a JSON array of objects into HashMaps.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class SgameListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
