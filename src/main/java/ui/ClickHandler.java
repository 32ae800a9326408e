package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.parser.DialogButtons;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.ItemDialogShowListener;
import com.ralverel.assistant.activity.PictureBingListReader;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.HashMap;

/** The item click of a picture list, by kind: 5 is the Bing list (owner PictureBingListReader). */
public final class ClickHandler implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Only kind 5 is handled; other kinds show nothing.
        switch (kind) {
            case 5: {
                PictureBingListReader callback = (PictureBingListReader) owner;
                HashMap map = (HashMap) item;
                // The buttons get their listeners once the dialog shows, so that a tap can keep
                // it open; 复制, 下载 and 打开 act on the image's address.
                AlertDialog dialog = DialogButtons.create(new MaterialAlertDialogBuilder(callback.activity.context)
                        .setNeutralButton("复制", null), "下载", null, "打开", null);
                dialog.setTitle("操作方式");
                // A missing url shows as the text "null".
                dialog.setMessage(String.valueOf(map.get("url")));
                // Must be set before show(), or the buttons get no actions on this showing.
                dialog.setOnShowListener(new ItemDialogShowListener(callback, dialog, map, 1));
                dialog.show();
                break;
            }
        }
    }
}
