package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing one image entry into a string-keyed map.
 */
public final class ImageMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
