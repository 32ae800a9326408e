package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.HashMap;

/**
 * Empty subclass so the generic map type survives erasure; used for the song info object.
 */
public final class MapTypeToken03 extends ResultSink<HashMap<String, Object>> {
}
