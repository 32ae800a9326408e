// Compile placeholder (pending/README.md): stands in for StickerSearchActivity until that branch lands.
package com.ralverel.assistant.activity;

public class StickerSearchActivity extends android.app.Activity {
    public android.content.Context context;
    public Object binding;

    public static void onRefreshLayout(StickerSearchActivity activity, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
    }
}
