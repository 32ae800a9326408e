/*
 * Gson type token for deserializing a JSON array into a string list.
 */
package com.ralverel.assistant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class NewsStringListTypeToken extends TypeToken<ArrayList<String>> {
}
