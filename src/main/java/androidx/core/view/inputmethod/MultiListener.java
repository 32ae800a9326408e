/*
 * Serves as an adapter item-click handler and a load-more listener for several screens. caseId
 * chooses which screen's click behavior runs, and capturedTarget holds that screen's adapter or
 * activity. A click either hands off to the app manager's long-click routine, opens a button
 * dialog for an avatar or wallpaper image, shows an HTML detail dialog with clickable links, or
 * requests a song over HTTP and passes the response to MusicCallback. Load-more events ignore
 * caseId and forward to StickerSearchActivity, so an instance used that way must hold the activity
 * as its target.
 */
package androidx.core.view.inputmethod;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.parser.DialogButtons;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AvatarTwoCategoryReader;
import com.ralverel.assistant.activity.ImageItemDialogShowListener;
import com.ralverel.assistant.activity.StickerSearchActivity;
import com.ralverel.assistant.activity.WallpaperSearchLandscapeReader;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.HlxSqPostPageReader;
import com.ralverel.assistant.fragment.MusicCallback;
import com.ralverel.assistant.fragment.MusicTwoPageReader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;

import appinfo.AppInfo;

import app.util.AppUtils;
import util.LinkHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MultiListener implements BaseAdapter.ItemClickHandler, OnLoadMoreListener {
    /**
     * Read only by onItemClick: 4, 5, 9 and 11 have their own branches, and every other value runs
     * the music request.
     */
    public final int caseId;
    public final Object capturedTarget;

    @Override // com.ralverel.assistant.base.BaseAdapter.ItemClickHandler
    public final void onItemClick(View view, int position, Object item) {
        // caseId picks the adapter; values not listed fall to the music branch, which casts
        // capturedTarget to MusicTwoPageReader.
        switch (this.caseId) {
            case 4:
                // Passes the tapped view, app and position to the activity's static long-click
                // routine.
                AppManagerActivity.onSearchItemLongClick((AppManagerActivity) this.capturedTarget, view, (AppInfo) item, position);
                return;
            case 5:
                AvatarTwoCategoryReader avatarAdapter = (AvatarTwoCategoryReader) this.capturedTarget;
                HashMap avatar = (HashMap) item;
                // Buttons carry null listeners; ImageItemDialogShowListener attaches the handlers after
                // show, with its last argument telling avatar (0) from wallpaper (1).
                AlertDialog avatarDialog = DialogButtons.create(new MaterialAlertDialogBuilder(avatarAdapter.activity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                avatarDialog.setTitle("操作方式");
                // Avatars show the item's thumb value as the message, the same text the dialog's
                // buttons work on.
                avatarDialog.setMessage(String.valueOf(avatar.get("thumb")));
                avatarDialog.setOnShowListener(new ImageItemDialogShowListener(avatarAdapter, avatarDialog, avatar, 0));
                avatarDialog.show();
                return;
            case 9:
                WallpaperSearchLandscapeReader wallpaperAdapter = (WallpaperSearchLandscapeReader) this.capturedTarget;
                HashMap wallpaper = (HashMap) item;
                AlertDialog wallpaperDialog = DialogButtons.create(new MaterialAlertDialogBuilder(wallpaperAdapter.activity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                wallpaperDialog.setTitle("操作方式");
                // Differs from the avatar case only in reading the img key and passing 1 to the
                // show listener.
                wallpaperDialog.setMessage(String.valueOf(wallpaper.get("img")));
                wallpaperDialog.setOnShowListener(new ImageItemDialogShowListener(wallpaperAdapter, wallpaperDialog, wallpaper, 1));
                wallpaperDialog.show();
                return;
            case 11:
                HlxSqPostPageReader appAdapter = (HlxSqPostPageReader) this.capturedTarget;
                HashMap app = (HashMap) item;
                // Built with no buttons, so the dialog carries just the title and the detail text.
                AlertDialog detailDialog = new MaterialAlertDialogBuilder(appAdapter.fragment.context).create();
                detailDialog.setTitle(String.valueOf(app.get("title")));
                // Newlines become <br/> tags so line breaks survive HTML parsing, and <image>
                // blocks become HTML comments so their content is hidden; for example
                // "a\n<image>x</image>" renders as "a" followed by a break.
                detailDialog.setMessage(HtmlCompat.fromHtml(String.valueOf(app.get("detail")).replace("\n", "<br/>")
                        .replace("<image>", "<!--").replace("</image>", "-->"), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The message view is looked up only after show, once the dialog has built its
                // content.
                detailDialog.show();
                // Reach the dialog's message view through reflection to make its links clickable
                try {
                    Field alertField = AlertDialog.class.getDeclaredField("mAlert");
                    alertField.setAccessible(true);
                    Object alert = alertField.get(detailDialog);
                    // requireNonNull turns a missing controller into a NullPointerException, which
                    // the catch below does not handle.
                    Objects.requireNonNull(alert);
                    Field messageViewField = alert.getClass().getDeclaredField("mMessageView");
                    messageViewField.setAccessible(true);
                    TextView messageView = (TextView) messageViewField.get(alert);
                    Objects.requireNonNull(messageView);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    FragmentActivity activity = appAdapter.fragment.context;
                    // LinkHelper keeps one shared instance, created with the first activity that
                    // reaches here and reused for later dialogs.
                    if (LinkHelper.instance == null) {
                        LinkHelper.instance = new LinkHelper(activity);
                    }
                    LinkHelper.instance.handleLinks(messageView);
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                }
                return;
            default:
                MusicTwoPageReader musicAdapter = (MusicTwoPageReader) this.capturedTarget;
                HashMap song = (HashMap) item;
                // The loading indicator goes up before the request; MusicCallback gets the adapter
                // and song to handle the response.
                AppUtils.showLoading(musicAdapter.fragment.context);
                HttpRequest request = new HttpRequest();
                request.url = "http://music.fy6b.com/index/music";
                // The id may arrive as a double such as 12.0; Math.round gives the long 12, so the
                // parameter is sent as "12".
                request.addParam("id", String.valueOf(Math.round(Double.parseDouble(String.valueOf(song.get("id"))))));
                request.addParam("type", "netease");
                request.build().enqueue(new MusicCallback(musicAdapter, song));
                return;
        }
    }

    /**
     * Only stores both values; the click or load-more callback does the work.
     */
    public MultiListener(int caseId, Object capturedTarget) {
        this.caseId = caseId;
        this.capturedTarget = capturedTarget;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout smartRefreshLayout) {
        // Both casts must hold: the target must be a StickerSearchActivity and the layout a
        // SmartRefreshLayout.
        StickerSearchActivity.onRefreshLayout((StickerSearchActivity) this.capturedTarget, (com.scwang.smart.refresh.layout.SmartRefreshLayout) smartRefreshLayout);
    }
}
