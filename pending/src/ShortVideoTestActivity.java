// Compile placeholder (pending/README.md): stands in for ShortVideoTestActivity until that branch lands.
package com.ralverel.assistant.activity;

public class ShortVideoTestActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;

    public static void showLinkOptions(ShortVideoTestActivity activity, android.view.View view, java.util.HashMap item, int position) {
    }

    public static void onActionClick(ShortVideoTestActivity activity, android.view.View view) {
    }
}
