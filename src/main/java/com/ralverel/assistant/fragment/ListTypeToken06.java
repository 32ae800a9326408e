package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListTypeToken06 extends ResultSink<ArrayList<HashMap<String, Object>>> {
}
