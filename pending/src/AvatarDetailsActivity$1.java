// Compile placeholder (pending/README.md): stands in for AvatarDetailsActivity$1 until that branch lands.
package com.ralverel.assistant.activity;

public class AvatarDetailsActivity$1 {
    public AvatarDetailsActivity this$0;
}
