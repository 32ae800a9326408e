package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for the outer response map.
 */
public final class SgameQueryTypeToken extends TypeHolder<HashMap<String, Object>> {
}
