// Compile placeholder (pending/README.md): stands in for StickerSearchActivity$1 until that branch lands.
package com.ralverel.assistant.activity;

public class StickerSearchActivity$1 extends app.util.BodyReader {
    public StickerSearchActivity this$0;
}
