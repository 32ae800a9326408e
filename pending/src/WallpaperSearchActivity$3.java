// Compile placeholder (pending/README.md): stands in for WallpaperSearchActivity$3 until that branch lands.
package com.ralverel.assistant.activity;

public class WallpaperSearchActivity$3 extends app.util.BodyReader {
    public WallpaperSearchActivity this$0;
}
