package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import app.util.BodyReader;

/**
 * StickerSearchActivity's piece behind a long tap on a sticker of the hosted grid (RefreshListener's
 * default case): the sticker dialog's buttons reach the activity as this$0 or outer.
 */
public class StickerSearchActivity$2 extends BodyReader {
    public final StickerSearchActivity this$0;
    public final StickerSearchActivity outer;

    public StickerSearchActivity$2(StickerSearchActivity activity) {
        super(2);
        this$0 = activity;
        outer = activity;
    }

    /**
     * The buttons as StickerDialogShowListener wires them: 打开 (ResultActionClickListener case 1),
     * 下载 as .gif or .png by the shown image (StickerDownloadClickListener) and 复制 of the link
     * (DialogClickListener case 2); those classes join the build with the other screens they name.
     */
    public DialogInterface.OnShowListener buttons(View view, AlertDialog dialog, HashMap item) {
        String url = "https://image.dbbqb.com/" + item.get("path");
        return ImageActions.buttons(dialog,
                d -> ImageActions.open(d, this$0, url),
                d -> new StickerDownloadClickListener(view, d, this, item).onClick(view),
                d -> ImageActions.copy(d, this$0.context, url));
    }
}
