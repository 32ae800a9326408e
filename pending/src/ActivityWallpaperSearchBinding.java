// Compile placeholder (pending/README.md): stands in for ActivityWallpaperSearchBinding until that branch lands.
package com.ralverel.assistant.databinding;

public final class ActivityWallpaperSearchBinding {
    public android.view.View getRoot() {
        return null;
    }
}
