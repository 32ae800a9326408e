/*
 * Gson type token for parsing a JSON array into ArrayList<HashMap<String, Object>>.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeToken3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
