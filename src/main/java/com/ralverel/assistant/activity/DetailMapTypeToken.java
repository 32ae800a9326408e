package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.HashMap;

/**
 * Anonymous-free holder that keeps the HashMap<String, Object> type argument available through
 * reflection.
 */
public final class DetailMapTypeToken extends GenericTypeHolder<HashMap<String, Object>> {}
