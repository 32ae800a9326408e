// Compile placeholder (pending/README.md): stands in for RandomBeautiesActivity until that branch lands.
package com.ralverel.assistant.activity;

public class RandomBeautiesActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;

    public static void onActionClick(RandomBeautiesActivity activity, android.view.View view) {
    }
}
