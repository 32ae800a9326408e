/*
 * Handles a button in a menu dialog opened for one list item: depending on kind it queues an
 * avatar image download, opens an image URL in the in-app browser, or hands the click to the
 * download-list or video-sniff handler. Owner and data are cast per kind, so each kind must be
 * built with the matching owner class and a HashMap item, except kind 5, which takes an AbsEntity.
 * Kinds 0 and 4, like any unlisted value, fall to the default wallpaper branch.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import com.ralverel.assistant.R;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.adapter.DownAdapter;
import com.ralverel.assistant.fragment.SniffVideoFragment;
import com.ralverel.assistant.fragment.WallFragment;
import com.ralverel.assistant.fragment.WallLandscapePageReader;

import app.util.FileUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ItemMenuClickListener implements View.OnClickListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    public final Serializable data;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 1 dismisses the menu, queues the item's "img" URL with Aria and then confirms
            // with a snackbar.
            case 1: {
                final AvatarDetailsSetReader listener = (AvatarDetailsSetReader) this.owner;
                final HashMap item = (HashMap) this.data;
                this.dialog.dismiss();
                // The file name carries the time down to the millisecond under the app-name folder
                // and always ends in .png; two clicks within one millisecond would share a path,
                // which ignoreFilePathOccupy lets Aria accept.
                final AvatarDetailsActivity activity = listener.activity;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(item, "img", Aria.download(activity.context))).ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("img"))).setFilePath(FileUtils.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                // The snackbar is attached to the activity's root view, and its action is served
                // by SnackbarActionClickListener kind 0 with the same reader.
                final Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new SnackbarActionClickListener(0, listener));
                snackbar.show();
                return;
            }
            // Kinds 2 and 3 and the default differ only in owner type and map key ("thumb", "url"
            // and "img"), each passed to the browser as its "url" extra; String.valueOf turns a
            // missing key into the text null instead of failing.
            case 2: {
                final AvatarTwoReaderBase listener = (AvatarTwoReaderBase) this.owner;
                final HashMap item = (HashMap) this.data;
                this.dialog.dismiss();
                final AvatarTwoActivity activity = listener.activity;
                final Context context = activity.context;
                activity.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("thumb"))));
                return;
            }
            case 3: {
                final PictureBingListReader listener = (PictureBingListReader) this.owner;
                final HashMap item = (HashMap) this.data;
                this.dialog.dismiss();
                final PictureBingActivity activity = listener.activity;
                final Context context = activity.context;
                activity.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("url"))));
                return;
            }
            // Kinds 5 and 6 delegate entirely, including dismissing the dialog if they do so.
            case 5: DownAdapter.deleteTask((DownAdapter) this.owner, this.dialog, (AbsEntity) this.data, view);
            return;
            case 6: SniffVideoFragment.copyLink((SniffVideoFragment) this.owner, this.dialog, (HashMap) this.data, view);
            return;
            // The wallpaper branch starts the browser from the fragment, using the fragment's
            // activity as the Intent context.
            default: {
                final WallLandscapePageReader listener = (WallLandscapePageReader) this.owner;
                final HashMap item = (HashMap) this.data;
                this.dialog.dismiss();
                final WallFragment fragment = listener.fragment;
                final FragmentActivity activity = fragment.context;
                fragment.startActivity(new Intent(activity, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                return;
            }
        }
    }

    public ItemMenuClickListener(final Object owner, final AlertDialog dialog, final Serializable data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
}
