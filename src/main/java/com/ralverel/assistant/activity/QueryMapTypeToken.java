package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> so query replies decode to a string-keyed map.
 */
public final class QueryMapTypeToken extends GenericTypeHolder<HashMap<String, Object>> {}
