// Compile placeholder (pending/README.md): stands in for AvatarTwoActivity until that branch lands.
package com.ralverel.assistant.activity;

public class AvatarTwoActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;
}
