package com.ralverel.assistant.activity;

import java.util.HashMap;

import json.TypeHolder;

/**
 * Type token for reading a single string-keyed map.
 */
public final class DraftMapToken extends TypeHolder<HashMap<String, Object>> {}
