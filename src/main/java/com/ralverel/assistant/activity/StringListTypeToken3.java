package com.ralverel.assistant.activity;

import java.util.ArrayList;

import types.TypeCapture;

/**
 * Subclassing keeps the list of strings type available at runtime.
 */
public final class StringListTypeToken3 extends TypeCapture<ArrayList<String>> {
}
