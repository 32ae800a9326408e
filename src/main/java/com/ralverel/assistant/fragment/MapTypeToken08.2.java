package com.ralverel.assistant.fragment;

import result.ResultSink;

import java.util.HashMap;

public final class MapTypeToken08 extends ResultSink<HashMap<String, Object>> {
}
