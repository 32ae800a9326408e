package com.ralverel.assistant.activity;

import reflect.TypeCapture;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<String> so it survives erasure and can be read at runtime.
 */
public final class StringListTypeToken2 extends TypeCapture<ArrayList<String>> {
}
