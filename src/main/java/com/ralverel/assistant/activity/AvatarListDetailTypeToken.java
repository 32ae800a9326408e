/*
 * Gson type token for reading a JSON array as an ArrayList of string-keyed HashMaps.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AvatarListDetailTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
