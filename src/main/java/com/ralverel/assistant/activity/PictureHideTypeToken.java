package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing a response map.
 */
public final class PictureHideTypeToken extends TypeHolder<HashMap<String, Object>> {
}
