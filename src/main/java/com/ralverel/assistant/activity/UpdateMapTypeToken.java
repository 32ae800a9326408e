package com.ralverel.assistant.activity;

import reflect.GenericTypeHolder;

import java.util.HashMap;

/**
 * Subclassing captures the full generic type HashMap<String, Object> so a decoder can recover it
 * at runtime.
 */
public final class UpdateMapTypeToken extends GenericTypeHolder<HashMap<String, Object>> {}
