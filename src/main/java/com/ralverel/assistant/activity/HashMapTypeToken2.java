package com.ralverel.assistant.activity;

import java.util.HashMap;

import types.TypeHolder;

/**
 * Captures the generic type HashMap of String to Object for type-aware parsing.
 */
public final class HashMapTypeToken2 extends TypeHolder<HashMap<String, Object>> {
}
