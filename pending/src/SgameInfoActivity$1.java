// Compile placeholder (pending/README.md): stands in for SgameInfoActivity$1 until that branch lands.
package com.ralverel.assistant.activity;

public class SgameInfoActivity$1 {
    public SgameInfoActivity this$0;
}
