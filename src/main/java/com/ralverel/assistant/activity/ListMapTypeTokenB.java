/*
 * Gson type token for ArrayList<HashMap<String, Object>>, used to read a JSON array of objects.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenB extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
