/*
 * Gson type token reading a JSON array as an ArrayList of string-keyed maps.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ImageListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
