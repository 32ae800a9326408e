/*
 * Gson type token so a JSON array of strings becomes ArrayList<String>.
 */
package com.ralverel.assistant.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class TagStringListToken extends TypeToken<ArrayList<String>> {}
