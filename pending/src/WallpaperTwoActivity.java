// Compile placeholder (pending/README.md): stands in for WallpaperTwoActivity until that branch lands.
package com.ralverel.assistant.activity;

public class WallpaperTwoActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;
}
