package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Captures ArrayList<HashMap<String, Object>> for runtime decoding.
 */
public final class StickerListTypeToken extends GenericTypeHolder<ArrayList<HashMap<String, Object>>> {}
