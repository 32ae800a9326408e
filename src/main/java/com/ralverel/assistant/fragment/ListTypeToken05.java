package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListTypeToken05 extends ResultSink<ArrayList<HashMap<String, Object>>> {
}
