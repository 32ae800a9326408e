package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing an avatar list.
 */
public final class AvatarListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
