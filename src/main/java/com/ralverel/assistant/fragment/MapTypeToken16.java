package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.HashMap;

/**
 * Empty subclass so the generic map type survives erasure and can be read back.
 */
public final class MapTypeToken16 extends ResultSink<HashMap<String, Object>> {
}
