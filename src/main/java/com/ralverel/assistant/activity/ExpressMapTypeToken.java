package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing the outer response map.
 */
public final class ExpressMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
