// Compile placeholder (pending/README.md): stands in for AvatarDetailsActivity until that branch lands.
package com.ralverel.assistant.activity;

public class AvatarDetailsActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;
}
