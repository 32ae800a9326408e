/*
 * Gson type token for ArrayList<HashMap<String, Object>>, used when parsing JSON arrays.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class HeaderListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
