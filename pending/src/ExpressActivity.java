// Compile placeholder (pending/README.md): stands in for ExpressActivity until that branch lands.
package com.ralverel.assistant.activity;

public class ExpressActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;

    public static void onActionClick(ExpressActivity activity, android.view.View view) {
    }
}
