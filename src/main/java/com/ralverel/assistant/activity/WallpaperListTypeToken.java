/*
 * Gson type token that reads a JSON array into an ArrayList of HashMaps.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class WallpaperListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
