/*
 * Turns a list-item click into an action chosen by the kind code. Kind 2 hands the clicked app
 * entry and its position to the app manager screen. Kind 7 opens a three-button dialog about an
 * image map. Any other kind opens the same dialog for a sticker map whose relative path is joined
 * to a fixed image host prefix. The target is cast to the type its kind expects, so a kind and
 * target that don't match fail with ClassCastException on the first click.
 */
package app.callbacks;

import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AppManagerItemClickTarget;
import com.ralverel.assistant.activity.DialogShowListener;
import com.ralverel.assistant.activity.ShortVideoAtlasReader;
import com.ralverel.assistant.activity.StickerSearchTapHost;
import com.ralverel.assistant.base.BaseAdapter;

import appinfo.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class DialogDispatcher
        implements BaseAdapter.OnItemClickListener {

        // Selects which of the callbacks below this instance serves.
        public final int kind;
        /**
         * Owner of the callback; its runtime type must match the class that onItemClick casts it
         * to for this kind.
         */
        public final Object target;

        public DialogDispatcher(int kind, Object target) {
                this.kind = kind;
                this.target = target;
        }

        @Override
        public final void onItemClick(View view, int position, Object item) {
                switch (this.kind) {
                        case 2: {
                                AppManagerItemClickTarget listener = (AppManagerItemClickTarget) this.target;
                                AppManagerActivity.onAppItemClick(listener.activity, (AppInfo) item, position);
                                break;
                        }
                        case 7: {
                                ShortVideoAtlasReader adapter = (ShortVideoAtlasReader) this.target;
                                // The item must be a HashMap; its "img" entry becomes the dialog
                                // message, and String.valueOf turns a missing key into the text
                                // "null".
                                HashMap map = (HashMap) item;
                                // Builds the dialog from a builder with a neutral button and two
                                // further labeled buttons, all given null listeners.
                                AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(new MaterialAlertDialogBuilder(adapter.activity.context)
                                                .setNeutralButton("复制", null), "下载", null, "打开", null);
                                dialog.setTitle("操作方式");
                                dialog.setMessage(String.valueOf(map.get("img")));
                                // Passes mode 0 to the shared show listener for the image-map
                                // dialog; the default branch passes 1 for the sticker dialog.
                                dialog.setOnShowListener(new DialogShowListener(adapter, dialog, map, 0));
                                dialog.show();
                                break;
                        }
                        // Every kind other than 2 or 7 lands here, unexpected codes included.
                        default: {
                                StickerSearchTapHost adapter = (StickerSearchTapHost) this.target;
                                HashMap map = (HashMap) item;
                                AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(new MaterialAlertDialogBuilder(adapter.activity.context)
                                                .setNeutralButton("复制", null), "下载", null, "打开", null);
                                // The title is the file name guessed from the full URL, so a path
                                // ending in "a.gif" gives the title "a.gif", while the message
                                // shows the whole URL.
                                dialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + map.get("path"), null, null));
                                dialog.setMessage("https://image.dbbqb.com/" + map.get("path"));
                                dialog.setOnShowListener(new DialogShowListener(adapter, dialog, map, 1));
                                dialog.show();
                        }
                }
        }
}
