package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

public final class SniffMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
