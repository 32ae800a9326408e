/*
 * Serves a tab mediator, an adapter's long-click listener and RxJava consumer and function steps,
 * with kind and target deciding where each call goes. apply cuts a bitmap into nine tiles, accept
 * forwards a failure to the nine-grid screen, long clicks go to the app manager or open a sticker
 * link dialog, and tab setup is passed to PanActivity. target is cast to whatever type each path
 * expects, so it has to match the kind used.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.assistant.PanActivity;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.activity.StickerDialogShowListener;
import com.ralverel.assistant.activity.StickerSearchLongTapHost;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class RefreshListener implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemLongClickListener, Consumer, Function {
    public final Object target;
    public final int kind;

    public RefreshListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object error) {
        // Kind 9: the nine-grid cut failed.
        switch (this.kind) {
            // Any other kind drops the error without acting on it.
            case 9: {
                PictureNineActivity.onError((PictureNineActivity)this.target, (Throwable)error);
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object source) {
        final Bitmap bitmap = (Bitmap)source;
        // Splits the bitmap into a 3x3 grid: each cell is 667/2049 of the side, each gap 24/2049.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Integer division floors: for a 1000-pixel side, cells are 325 and gaps 11, so tiles
        // start at 0, 336 and 672 and the last ends at 997; at 2049 they end exactly at 2049. A
        // side under 4 pixels gives a zero-sized cell and createBitmap throws.
        final int cellWidth = width * 667 / 2049;
        final int cellHeight = height * 667 / 2049;
        final int gapX = width * 24 / 2049;
        final int gapY = height * 24 / 2049;
        final ArrayList list = new ArrayList();
        // Rows are outer and columns inner, so the tile at row i, column j sits at index 3*i + j.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                list.add(Bitmap.createBitmap(bitmap, (cellWidth + gapX) * j, (cellHeight + gapY) * i, cellWidth, cellHeight));
            }
        }
        return list;
    }

    @Override
    public final void onItemLongClick(final View view, final int position, final Object item) {
        switch (this.kind) {
            // Every kind other than 5 shows the sticker dialog.
            default: {
                final StickerSearchLongTapHost host = (StickerSearchLongTapHost)this.target;
                final HashMap sticker = (HashMap)item;
                // All three buttons start with null listeners; the show listener is given the
                // view, dialog, host and sticker.
                final AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(new MaterialAlertDialogBuilder(host.activity.context).setNeutralButton("复制", null), "下载", null, "打开", null);
                // The title is the file name guessed from the same link shown as the message,
                // built from the map's path entry.
                dialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + sticker.get("path"), null, null));
                dialog.setMessage("https://image.dbbqb.com/" + sticker.get("path"));
                dialog.setOnShowListener(new StickerDialogShowListener(view, dialog, host, sticker));
                dialog.show();
                return;
            }
            case 5: {
                AppManagerActivity.onInitItemLongClick((AppManagerActivity)this.target, view, (appinfo.AppInfo)item, position);
                return;
            }
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        // Ignores kind, so target must be a PanActivity here.
        PanActivity.configureTab((PanActivity)this.target, tab, position);
    }
}
