// Compile placeholder (pending/README.md): stands in for ClickDispatchListener until that branch lands.
package com.ralverel.assistant.activity;

public final class ClickDispatchListener implements android.view.View.OnClickListener {
    public ClickDispatchListener(Object target, androidx.appcompat.app.AlertDialog dialog, Object extra, int kind) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
