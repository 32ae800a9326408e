package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Empty subclass so the list-of-maps type survives erasure and can be read back.
 */
public final class ListTypeToken15 extends ResultSink<ArrayList<HashMap<String, Object>>> {
}
