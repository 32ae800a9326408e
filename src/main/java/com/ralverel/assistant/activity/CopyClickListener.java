package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import util.UrlParser;

/**
 * Copies text to the clipboard by i: 1 copies a parsed video address.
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
            case 1: {
                ExpressParseCallback parseCallback = (ExpressParseCallback) object_;
                String s = (String) object2_;
                try {
                    ((ClipboardManager) view.getContext().getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("clipboard", UrlParser.parse("http" + s)));
                    Toast.makeText(parseCallback.owner.activity.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    // Any failure is only logged, so no toast appears and the clipboard keeps its
                    // previous content.
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
