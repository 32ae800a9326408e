/*
 * Gson type token describing a JSON object as HashMap<String, Object>.
 */
package com.ralverel.assistant.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ShortVideoAtlasReplyTypeToken extends TypeToken<HashMap<String, Object>> {
}
