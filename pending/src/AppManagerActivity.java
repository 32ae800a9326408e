// Compile placeholder (pending/README.md): stands in for AppManagerActivity until that branch lands.
package com.ralverel.assistant.activity;

public class AppManagerActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;

    public static void onSearchItemLongClick(AppManagerActivity activity, android.view.View view, model.AppInfo info, int position) {
    }
}
