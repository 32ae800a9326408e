/*
 * Gson type token for reading a JSON array into ArrayList<String>.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
