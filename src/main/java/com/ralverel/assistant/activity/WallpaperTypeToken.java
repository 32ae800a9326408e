package com.ralverel.assistant.activity;

import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Carries the generic type for parsing one wallpaper entry.
 */
public final class WallpaperTypeToken extends TypeHolder<HashMap<String, Object>> {
}
