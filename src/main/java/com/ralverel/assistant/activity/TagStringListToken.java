package com.ralverel.assistant.activity;

import java.util.ArrayList;

import json.TypeHolder;

/**
 * Type token for reading a list of strings.
 */
public final class TagStringListToken extends TypeHolder<ArrayList<String>> {}
