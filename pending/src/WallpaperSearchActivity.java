// Compile placeholder (pending/README.md): stands in for WallpaperSearchActivity until that branch lands.
package com.ralverel.assistant.activity;

public class WallpaperSearchActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;
}
