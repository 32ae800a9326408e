package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing the detail list of avatars.
 */
public final class AvatarListDetailTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
