// Compile placeholder (pending/README.md): stands in for ShortVideoTestActivity$1 until that branch lands.
package com.ralverel.assistant.activity;

public class ShortVideoTestActivity$1 extends app.util.BodyReader {
    public ShortVideoTestActivity this$0;
}
