/*
 * Lets Gson decode a JSON array of objects into a list of string-keyed maps.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MusicThreeMoreSongListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
