package com.ralverel.assistant.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import app.util.BodyReader;
import com.ralverel.assistant.fragment.ApkInfoDialog;

import java.io.Serializable;
import java.util.HashMap;

import dialogs.DismissClickListener;

/**
 * Wires the dialog's buttons once it is shown, because getButton only returns them after show. The
 * index picks the layout.
 */
public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final int index;
    public final Object obj1;
    public final AlertDialog dialog;
    public final Serializable obj2;

    /**
     * Used for index 0 or 1. Any other index falls to the default branch and casts obj1 to
     * Context, which a BodyReader fails.
     */
    public DialogShowListener3(BodyReader _obj1, AlertDialog _dialog, HashMap _obj2, int _index) {

        index = _index;
        obj1 = _obj1;
        dialog = _dialog;
        obj2 = _obj2;

    }

    /**
     * Index 3 reaches the default branch: positive and negative buttons only.
     */
    public DialogShowListener3(AlertDialog _dialog, Context _obj1, String _obj2) {

        index = 3;
        dialog = _dialog;
        obj1 = _obj1;
        obj2 = _obj2;

    }

    /**
     * Index 2 parses download links from the HTML page held in obj2.
     */
    public DialogShowListener3(ApkInfoDialog _obj1, String _obj2, AlertDialog _dialog) {

        index = 2;
        obj1 = _obj1;
        obj2 = _obj2;
        dialog = _dialog;

    }

    @SuppressWarnings("unchecked")@Override
    public final void onShow(DialogInterface _param1) {
        switch (index) {
            case 0:
                Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button.setOnClickListener(new ClickDispatchListener((BodyReader) obj1, dialog, (HashMap) obj2, 0));
                button2.setOnClickListener(new ItemActionClickListener((BodyReader) obj1, dialog, (HashMap) obj2, 0));
                button3.setOnClickListener(new ItemMenuListener((BodyReader) obj1, dialog, (HashMap) obj2, 0));
                break;
            case 1:
                Button button4 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button5 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button6 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button4.setOnClickListener(new DialogActionListener((BodyReader) obj1, dialog, (HashMap) obj2, 3));
                button5.setOnClickListener(new ClickDispatchListener((BodyReader) obj1, dialog, (HashMap) obj2, 4));
                button6.setOnClickListener(new ItemActionClickListener((BodyReader) obj1, dialog, (HashMap) obj2, 2));
                break;
            case 2:
                Button dialogButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                String str = (String) obj2;
                BodyReader bodyReader = ((ApkInfoDialog) obj1).owner;
                FragmentActivity fragmentActivity = bodyReader.host.context;
                // Takes the section between the download heading and the list end, then splits it
                // on "<li>". With no match, links[0] holds whatever the extraction returns.
                String[] links = AppUtils.between(AppUtils.between(str, "<h3>下载地址</h3>", "</ul></div>"), "<li>", "").split("<li>");
                Button dialogButton2 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                FragmentActivity fragmentActivity2 = bodyReader.host.context;
                // The first download link's label becomes the positive button text
                dialogButton2.setText(HtmlCompat.fromHtml(AppUtils.between(links[0], "target=\"_blank\">", "</a>").trim(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                dialogButton.setOnClickListener(new DismissClickListener(dialog, 2));
                // The whole link array is handed on, and the positive button shows only the first
                // entry's label.
                dialogButton2.setOnClickListener(new ClickDispatchListener((ApkInfoDialog) obj1, dialog, links, 6));
                break;
            default:
                Button button7 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button8 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button7.setOnClickListener(new DialogActionListener(dialog, (Context) obj1, (String) obj2));
                button8.setOnClickListener(new DialogButtonClickListener2(dialog, 2));
                break;
        }

    }
}
