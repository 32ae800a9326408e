/*
 * Gson type token for a JSON array of String-to-Object maps.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AvatarOneCategoryListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

}
