/*
 * Gson type for a list of string-keyed maps, kept past erasure.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class HlxAppMoreListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
