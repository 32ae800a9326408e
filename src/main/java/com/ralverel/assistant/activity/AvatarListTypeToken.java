/*
 * Gson type token that parses a JSON array into an ArrayList of HashMap entries.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AvatarListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
