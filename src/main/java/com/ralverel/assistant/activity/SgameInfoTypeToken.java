package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for reading the data part of the response as a map.
 */
public final class SgameInfoTypeToken extends TypeHolder<HashMap<String, Object>> {
}
