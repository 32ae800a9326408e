package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing a detail entry map.
 */
public final class ExpressDetailTypeToken extends TypeHolder<HashMap<String, Object>> {
}
