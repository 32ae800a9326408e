/*
 * Gson type used to decode the "res" object of a landscape load-more page.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class WallLandscapeMoreResTypeToken extends TypeToken<HashMap<String, Object>> {
}
