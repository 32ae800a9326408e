package com.ralverel.assistant.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing a wallpaper list.
 */
public final class WallpaperListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
