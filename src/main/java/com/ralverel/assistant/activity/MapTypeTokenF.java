package com.ralverel.assistant.activity;

import java.util.HashMap;

import typeinfo.GenericTypeHolder;

public final class MapTypeTokenF extends GenericTypeHolder<HashMap<String, Object>> {}
