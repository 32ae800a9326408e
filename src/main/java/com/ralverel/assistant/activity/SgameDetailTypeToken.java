package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing a detail entry as a map.
 */
public final class SgameDetailTypeToken extends TypeHolder<HashMap<String, Object>> {
}
