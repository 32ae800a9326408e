package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.DialogShowListener3;

import app.util.AppUtils;
import app.util.BodyReader;

import java.util.HashMap;

/**
 * Reads an article page and shows its introduction section in a dialog titled with the item name.
 */
public final class ApkInfoDialog extends BodyReader {
    public final HashMap info;
    public final VxatApkFragment$2 owner;

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onSuccess(Object response) {
        String responseData = (String) response;
        // The progress dialog is dismissed before the new dialog is built, so both are never shown
        // at once.
        AppUtils.progressDialog.dismiss();

        // Buttons get null listeners here; their behaviour is wired in the show listener once the
        // dialog exists.
        AlertDialog dialog = new MaterialAlertDialogBuilder(owner.fragment.context)
                .setNeutralButton("复制", null)
                .setPositiveButton("打开", null)
                .create();

        // The name is rendered as HTML, so markup in it is interpreted rather than shown
        // literally.
        dialog.setTitle(HtmlCompat.fromHtml((String.valueOf(info.get("name"))), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Show the introduction section cut out of the article page
        dialog.setMessage(HtmlCompat.fromHtml(("<h3>软件介绍"
                        + AppUtils.between(AppUtils.between(responseData, "<div class=\"article-content\">", "</div>"), "<h3>软件介绍", "<h3>下载地址")),
                HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The listener gets the raw page and the dialog so button handlers can use both after
        // showing.
        dialog.setOnShowListener(new DialogShowListener3(this, responseData, dialog));
        dialog.show();
    }

    @Override
    public final void onFailure(Exception e) {
        AppUtils.progressDialog.dismiss();
    }

    /**
     * info holds the list entry whose name becomes the dialog title.
     */
    public ApkInfoDialog(VxatApkFragment$2 owner, HashMap info) {
        super(2);
        this.owner = owner;
        this.info = info;
    }
}
