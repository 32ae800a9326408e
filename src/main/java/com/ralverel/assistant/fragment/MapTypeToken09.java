package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.HashMap;

public final class MapTypeToken09 extends ResultSink<HashMap<String, Object>> {
}
