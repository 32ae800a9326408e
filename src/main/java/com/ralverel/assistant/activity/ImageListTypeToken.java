package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing a list of image entries.
 */
public final class ImageListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
