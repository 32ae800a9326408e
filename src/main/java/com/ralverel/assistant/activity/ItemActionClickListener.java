/*
 * Dispatches a dialog-option click by index to one of five actions. Each action receives a target,
 * the open AlertDialog and a Serializable payload, which the branch casts to the type it needs.
 * Index 0 queues an Aria download of the payload map's "img" URL and shows a Snackbar. Index 1
 * opens BrowserActivity on "img". Indices 2 and 3 pass a String or an AbsEntity payload to static
 * handlers on SearchPictureActivity and DownAdapter. Any other index opens BrowserPanActivity on a
 * URL built from "url". When the index does not match the target or payload type, the click throws
 * ClassCastException.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import com.ralverel.assistant.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.BrowserPanActivity;
import com.ralverel.assistant.adapter.DownAdapter;
import com.ralverel.assistant.databinding.ActivityAtlasParseBinding;
import com.ralverel.assistant.fragment.PanTwoFragment;
import com.ralverel.assistant.fragment.PanTwoFragment$2;

import listeners.NavigateClickListener;
import app.util.FileUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ItemActionClickListener implements View.OnClickListener {
    public final Object target;
    public final AlertDialog dialog;
    /**
     * Payload is a HashMap for cases 0, 1 and default, a String for case 2 and an AbsEntity for
     * case 3.
     */
    public final Serializable data;
    public final int index;

    public ItemActionClickListener(Object target, AlertDialog dialog, Serializable data, int index) {
        this.index = index;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        AlertDialog dialog = this.dialog;
        Serializable data = this.data;
        Object target = this.target;
        switch (index) {
            case 0:
                AtlasParseActivity$4 atlasCallback = (AtlasParseActivity$4) target;
                HashMap atlasItem = (HashMap) data;
                atlasCallback.getClass();
                dialog.dismiss();
                // Files are named with HH-mm-ss only, so two downloads in the same second share a
                // path such as Image-14-05-09.png. The extend field stores img plus a fixed
                // suffix.
                AtlasParseActivity atlasParseActivity = atlasCallback.this$0;
                ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(atlasItem, "img", Aria.download(atlasParseActivity.context))).ignoreFilePathOccupy().setExtendField(atlasItem.get("img") + "&imageView2/3/h/360").setFilePath(FileUtils.getExternalStoragePath() + "/" + atlasParseActivity.getString(R.string.app_name) + "/\u56fe\u7247/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                // Duration 0 is Snackbar.LENGTH_LONG. The action is a NavigateClickListener built
                // with code 2 and the callback.
                Snackbar.make(((ActivityAtlasParseBinding) atlasParseActivity.binding).getRoot(), "\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", 0).setAction("\u524d\u5f80", new NavigateClickListener(2, atlasCallback)).show();
                break;
            case 1:
                AvatarDetailsSetReader avatarCallback = (AvatarDetailsSetReader) target;
                HashMap avatarItem = (HashMap) data;
                avatarCallback.getClass();
                dialog.dismiss();
                AvatarDetailsActivity avatarDetailsActivity = avatarCallback.activity;
                // A missing "img" key becomes the text "null" through String.valueOf.
                avatarDetailsActivity.startActivity(new Intent(avatarDetailsActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(avatarItem.get("img"))));
                break;
            case 2:
                // This branch does not dismiss the dialog itself, unlike cases 0, 1 and default;
                // the dialog and the view go to the static handler.
                SearchPictureActivity.handleOptionClick((SearchPictureActivity) target, dialog, (String) data, view);
                break;
            case 3:
                DownAdapter.handleTaskOptionClick((DownAdapter) target, dialog, (AbsEntity) data, view);
                break;
            default:
                PanTwoFragment$2 panCallback = (PanTwoFragment$2) target;
                HashMap panItem = (HashMap) data;
                panCallback.getClass();
                dialog.dismiss();
                PanTwoFragment panTwoFragment = panCallback.this$0;
                // A fixed host is prefixed to "url", and String.replace swaps every "/s/" for
                // "/cv/"; for example "/s/abc" becomes host + "/cv/abc". A missing key appends
                // "null".
                panTwoFragment.startActivity(new Intent(panTwoFragment.context, BrowserPanActivity.class).putExtra("url", "https://www.maoliyun.com" + String.valueOf(panItem.get("url")).replace("/s/", "/cv/")));
                break;
        }
    }
}
