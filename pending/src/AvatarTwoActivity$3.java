// Compile placeholder (pending/README.md): stands in for AvatarTwoActivity$3 until that branch lands.
package com.ralverel.assistant.activity;

public class AvatarTwoActivity$3 extends app.util.BodyReader {
    public AvatarTwoActivity this$0;
}
