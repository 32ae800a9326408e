package com.ralverel.assistant.activity;

import java.util.HashMap;

import typeinfo.GenericTypeHolder;

/**
 * Same generic type as MapTypeToken, kept as a separate class.
 */
public final class MapTypeTokenB extends GenericTypeHolder<HashMap<String, Object>> {
}
