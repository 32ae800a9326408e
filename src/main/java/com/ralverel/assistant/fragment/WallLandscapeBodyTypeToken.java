/*
 * Gson type for a string-keyed map of loose values, kept past erasure.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class WallLandscapeBodyTypeToken extends TypeToken<HashMap<String, Object>> {
}
