package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import typeinfo.GenericTypeHolder;

/**
 * Same generic type as ListMapTypeToken, kept as a separate class.
 */
public final class ListMapTypeTokenC extends GenericTypeHolder<ArrayList<HashMap<String, Object>>> {
}
