package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing a list of string-keyed maps.
 */
public final class SgameListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
