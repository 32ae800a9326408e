/*
 * Gson type token; SgameQueryCallback uses it to read the data object as a map.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class SgameInfoTypeToken extends TypeToken<HashMap<String, Object>> {
}
