/*
 * Gson type token for reading a JSON array as ArrayList<String>.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class ShortVideoAtlasPathListTypeToken extends TypeToken<ArrayList<String>> {
}
