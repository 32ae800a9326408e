/*
 * Gson type token whose getType() yields ArrayList<HashMap<String, Object>> for JSON arrays.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class DetailListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
