package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the list-of-maps type argument so search results can be decoded into that shape.
 */
public final class SearchResultListTypeToken extends GenericTypeHolder<ArrayList<HashMap<String, Object>>> {}
