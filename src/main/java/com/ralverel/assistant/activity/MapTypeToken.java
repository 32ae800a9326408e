package com.ralverel.assistant.activity;

import java.util.HashMap;

import typeinfo.GenericTypeHolder;

/**
 * Captures HashMap<String, Object> as a generic type for deserialization.
 */
public final class MapTypeToken extends GenericTypeHolder<HashMap<String, Object>> {
}
