// Compile placeholder (pending/README.md): stands in for SgameInfoActivity until that branch lands.
package com.ralverel.assistant.activity;

public class SgameInfoActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;
}
