/*
 * Gson type token for HashMap<String, Object>; JSON numbers arrive as Double.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AvatarOneMapToken extends TypeToken<HashMap<String, Object>> {}
