// Compile placeholder (pending/README.md): stands in for WallpaperTwoActivity$5 until that branch lands.
package com.ralverel.assistant.activity;

public class WallpaperTwoActivity$5 extends app.util.BodyReader {
    public WallpaperTwoActivity this$0;
}
