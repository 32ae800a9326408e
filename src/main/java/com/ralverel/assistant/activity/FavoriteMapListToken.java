/*
 * Gson type token so JSON arrays deserialize into ArrayList of HashMap<String, Object>.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class FavoriteMapListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
