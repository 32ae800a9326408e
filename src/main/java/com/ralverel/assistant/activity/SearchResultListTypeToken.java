/*
 * Gson type token whose getType() yields ArrayList<HashMap<String, Object>> for fromJson.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchResultListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
