package com.ralverel.assistant.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import java.util.function.Function;

import app.util.FileUtils;

/**
 * The 操作方式 dialog of the image screens (复制 / 下载 / 打开) and its three actions, as the merged
 * dialog classes (MultiListener, DialogShowListener2/3/4, ItemMenuClickListener and their kin) do
 * them; the avatar, wallpaper and sticker screens wire their dialogs through here.
 */
public final class ImageActions {
    /**
     * Only static helpers; never instantiated.
     */
    private ImageActions() {
    }

    /**
     * Shows the dialog; the buttons are wired after show, as getButton needs a shown dialog. Each
     * action closes the dialog first.
     */
    public static AlertDialog show(Context context, String title, String message,
            Consumer<AlertDialog> open, Consumer<AlertDialog> download, Consumer<AlertDialog> copy) {
        return show(context, title, message, dialog -> buttons(dialog, open, download, copy));
    }

    /** Shows the dialog with the show listener that the given wiring makes for it. */
    public static AlertDialog show(Context context, String title, String message,
            Function<AlertDialog, DialogInterface.OnShowListener> wiring) {
        // Listeners are null because the real handlers are set on the buttons themselves in the
        // show listener; that replaces AlertDialog's own handler, which would close the dialog on
        // every press, so each action dismisses itself.
        AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(
                new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null), "下载", null, "打开", null);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Set before show, since the wiring runs when the dialog is shown.
        dialog.setOnShowListener(wiring.apply(dialog));
        dialog.show();
        return dialog;
    }

    /** The show listener that wires the three buttons of such a dialog. */
    public static DialogInterface.OnShowListener buttons(AlertDialog dialog,
            Consumer<AlertDialog> open, Consumer<AlertDialog> download, Consumer<AlertDialog> copy) {
        return shown -> {
            // Positive opens, negative downloads, neutral copies; the labels given at creation
            // must match this order.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> open.accept(dialog));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> download.accept(dialog));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> copy.accept(dialog));
        };
    }

    /** 打开: the link in the in-app browser. */
    public static void open(AlertDialog dialog, Activity activity, String url) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, BrowserActivity.class).putExtra("url", url));
    }

    /**
     * 下载: queues the link with Aria to <root>/<app_name>/图片/Image-<date and time to the millisecond>.<extension>, then offers
     * 下载管理 in a snackbar on root.
     */
    public static void download(AlertDialog dialog, Activity activity, View root, String url, String extendField, String extension) {
        dialog.dismiss();
        // The file name carries the local time to the millisecond, so two downloads started in the
        // same millisecond get the same path.
        Aria.download(activity).load(url).ignoreFilePathOccupy().setExtendField(extendField)
                .setFilePath(FileUtils.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/Image-"
                        + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + "." + extension).create();
        Snackbar.make(root, "已添加到下载列表", Snackbar.LENGTH_LONG)
                .setAction("前往", new SnackbarActionClickListener(0, activity)).show();
    }

    /** 复制: the text on the clipboard. */
    public static void copy(AlertDialog dialog, Context context, String text) {
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
