package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.BrowserActivity;

import java.util.HashMap;

/**
 * Dialog button handler shared by several screens. The type decides how owner and data are cast,
 * so they must be passed together to match the type.
 */
public final class SniffDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final AlertDialog dialog;
    public final Object data;

    @Override
    public final void onClick(View it) {
        int type =  this.type;
        AlertDialog dialog =  this.dialog;
        Object data =  this.data;
        Object owner =  this.owner;

        switch(type) {
            case 0: {
                ShortVideoTestActivity$1 callback = (ShortVideoTestActivity$1) owner;
                HashMap map = (HashMap) data;
                // The dialog is closed before the copy, so it closes even if the copy fails.
                dialog.dismiss();
                ShortVideoTestActivity activity = callback.this$0;
                ((ClipboardManager) activity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("img"))));
                Toast.makeText(activity.context, "复制成功", 0).show();
                break;
            }
        }
    }

    public SniffDialogClickListener(Object owner, AlertDialog dialog, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
}
