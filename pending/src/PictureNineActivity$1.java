// Compile placeholder (pending/README.md): stands in for PictureNineActivity$1 until that branch lands.
package com.ralverel.assistant.activity;

public class PictureNineActivity$1 implements util.ResultHolder.Callback {
    public PictureNineActivity this$0;
}
