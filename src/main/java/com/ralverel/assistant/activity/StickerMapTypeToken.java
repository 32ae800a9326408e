package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> for runtime decoding.
 */
public final class StickerMapTypeToken extends GenericTypeHolder<HashMap<String, Object>> {}
