// Compile placeholder (pending/README.md): stands in for WallpaperTwoActivity$3 until that branch lands.
package com.ralverel.assistant.activity;

public class WallpaperTwoActivity$3 extends app.util.BodyReader {
    public WallpaperTwoActivity this$0;
}
