package com.ralverel.assistant.activity;

import java.util.HashMap;

import types.TypeCapture;

/**
 * Subclassing keeps the generic map type available at runtime.
 */
public final class MapTypeToken4 extends TypeCapture<HashMap<String, Object>> {
}
