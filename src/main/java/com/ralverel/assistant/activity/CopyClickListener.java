/*
 * Copies a parsed video address to the clipboard and confirms with a short toast when the selector
 * is 1; every other selector makes the click do nothing.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import parse.UrlParser;

/**
 * Copies text to the clipboard by type: 1 copies a parsed video address.
 */
public final class CopyClickListener implements View.OnClickListener {

    public CopyClickListener(int type, Object target, Object text) {
        this.type = type;
        this.target = target;
        this.text = text;
    }

    public final Object target;
    public final Object text;

    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                ExpressParseCallback parseCallback = (ExpressParseCallback) target;
                String s = (String) text;
                try {
                    ((ClipboardManager) view.getContext().getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("clipboard", UrlParser.parse("http" + s)));
                    Toast.makeText(parseCallback.owner.activity.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
