package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Preserves the nested ArrayList<HashMap<String, Object>> type argument, which erasure would
 * otherwise drop.
 */
public final class DetailListTypeToken extends GenericTypeHolder<ArrayList<HashMap<String, Object>>> {}
