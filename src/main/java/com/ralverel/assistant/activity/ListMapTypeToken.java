package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import typeinfo.GenericTypeHolder;

/**
 * Captures ArrayList<HashMap<String, Object>> as a generic type.
 */
public final class ListMapTypeToken extends GenericTypeHolder<ArrayList<HashMap<String, Object>>> {
}
