package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing one avatar entry.
 */
public final class AvatarMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
