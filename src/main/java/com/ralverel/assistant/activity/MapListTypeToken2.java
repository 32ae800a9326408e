/*
 * Captures a list of string-keyed maps as a generic type for Gson, surviving erasure.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
