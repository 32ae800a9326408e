/*
 * Gson type token for reading a JSON object into HashMap<String, Object>.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AvatarOneResMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
