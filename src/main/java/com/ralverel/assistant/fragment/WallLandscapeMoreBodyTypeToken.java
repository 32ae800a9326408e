/*
 * Gson type used to decode a landscape load-more response body into a map.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class WallLandscapeMoreBodyTypeToken extends TypeToken<HashMap<String, Object>> {
}
