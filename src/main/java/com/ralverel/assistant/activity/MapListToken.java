package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import json.TypeHolder;

/**
 * Type token for reading a list of string-keyed maps.
 */
public final class MapListToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
