/*
 * Attaches click listeners to an AlertDialog's buttons from its OnShowListener, because
 * AlertDialog creates its buttons only when shown and getButton returns null before that. The
 * index set by each constructor decides which listener classes the buttons get and how the untyped
 * owner and data fields are cast. A listener set directly on a button replaces the dialog's own
 * click handling, so those buttons no longer dismiss the dialog by themselves. Case 2 also parses
 * an HTML page to label its download button.
 */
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

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    /**
     * Values 0 and 1 come from the BodyReader constructor, and 2 and 3 are fixed by the other two
     * constructors; onShow handles 3 in its default branch.
     */
    public final int index;
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * Holds the item HashMap for indices 0 and 1, the HTML page for 2, and the text passed to
     * DialogActionListener for 3.
     */
    public final Serializable data;

    /**
     * Used for index 0 or 1. Any other index falls to the default branch and casts owner to
     * Context, which a BodyReader fails.
     */
    public DialogShowListener3(BodyReader owner, AlertDialog dialog, HashMap data, int index) {

        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;

    }

    public DialogShowListener3(AlertDialog dialog, Context owner, String data) {

        this.index = 3;
        this.dialog = dialog;
        this.owner = owner;
        this.data = data;

    }

    /**
     * Index 2 parses download links from the HTML page held in data.
     */
    public DialogShowListener3(ApkInfoDialog owner, String data, AlertDialog dialog) {

        this.index = 2;
        this.owner = owner;
        this.data = data;
        this.dialog = dialog;

    }

    @SuppressWarnings("unchecked")@Override
    public final void onShow(DialogInterface shownDialog) {
        switch (index) {
            case 0:
                Button positive0 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative0 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral0 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive0.setOnClickListener(new ClickDispatchListener((BodyReader) owner, dialog, (HashMap) data, 0));
                negative0.setOnClickListener(new ItemActionClickListener((BodyReader) owner, dialog, (HashMap) data, 0));
                neutral0.setOnClickListener(new ItemMenuListener((BodyReader) owner, dialog, (HashMap) data, 0));
                break;
            case 1:
                Button positive1 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative1 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral1 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive1.setOnClickListener(new DialogActionListener((BodyReader) owner, dialog, (HashMap) data, 3));
                negative1.setOnClickListener(new ClickDispatchListener((BodyReader) owner, dialog, (HashMap) data, 4));
                neutral1.setOnClickListener(new ItemActionClickListener((BodyReader) owner, dialog, (HashMap) data, 2));
                break;
            case 2:
                Button closeButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                String page = (String) data;
                BodyReader bodyReader = ((ApkInfoDialog) owner).owner;
                FragmentActivity fragmentActivity = bodyReader.host.context;
                // Narrows the page to the part after the download heading and before the list's
                // end, then to the text from the first <li> on, and splits it on <li>; links[0]
                // supplies the button label, and the whole array goes to the click listener.
                String[] links = AppUtils.between(AppUtils.between(page, "<h3>下载地址</h3>", "</ul></div>"), "<li>", "").split("<li>");
                Button downloadButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                FragmentActivity fragmentActivity2 = bodyReader.host.context;
                // The first download link's label becomes the positive button text
                downloadButton.setText(HtmlCompat.fromHtml(AppUtils.between(links[0], "target=\"_blank\">", "</a>").trim(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                closeButton.setOnClickListener(new DismissClickListener(dialog, 2));
                // Only the neutral and positive buttons are bound here, and listener index 6
                // receives the link array rather than a map.
                downloadButton.setOnClickListener(new ClickDispatchListener((ApkInfoDialog) owner, dialog, links, 6));
                break;
            default:
                // Reached for index 3, so owner and data must be the Context and String that the
                // three-argument Context constructor stores.
                Button positive = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positive.setOnClickListener(new DialogActionListener(dialog, (Context) owner, (String) data));
                negative.setOnClickListener(new DialogButtonClickListener2(dialog, 2));
                break;
        }

    }
}
