package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import parse.ParseItem;
import util.UrlParser;

/**
 * Copies text to the clipboard by i. 0 hands off to DecibelActivity with a dialog, 1 copies a
 * parsed video address, and any other value copies a ParseItem's text.
 */
public final class CopyClickListener implements View.OnClickListener {

    public CopyClickListener(int i, Object object, Object object2) {
        this.i = i;
        object_ = object;
        object2_ = object2;
    }

    public final Object object_;
    public final Object object2_;

    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                DecibelActivity.onDialogButtonClick(((DecibelActivity)object_), ((AlertDialog)object2_), view);
                break;
            case 1: {
                ExpressParseCallback parseCallback = (ExpressParseCallback) object_;
                String s = (String) object2_;
                try {
                    ((ClipboardManager) view.getContext().getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("clipboard", UrlParser.parse("http" + s)));
                    Toast.makeText(parseCallback.callback.this$0.context, "\u590d\u5236\u6210\u529f", 0)
                            .show();
                } catch (Exception e) {
                    // Any failure is only logged, so no toast appears and the clipboard keeps its
                    // previous content.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                VideoParseActivity$1 source = (VideoParseActivity$1) object_;
                ParseItem item = (ParseItem) object2_;
                try {
                    ((ClipboardManager) view.getContext().getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("clipboard", item.getText()));
                    Toast.makeText(source.this$0.context, "\u590d\u5236\u6210\u529f", 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
