package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.ImageActions;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.WallLandscapePageReader;

import java.util.HashMap;

/**
 * Item click of WallFragment's two-column grid (kind 10, target WallLandscapePageReader): the 操作方式 dialog
 * of the image, wired as ItemDialogShowListener's default case does: 打开 opens "img" (its
 * ItemMenuClickListener case), 下载 and 复制 only close the dialog.
 */
public final class WallTwoColumnClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public WallTwoColumnClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // target must be a WallLandscapePageReader and item a HashMap, or the casts fail on the
        // click.
        WallLandscapePageReader reader = (WallLandscapePageReader) target;
        // A row without "img" passes the text "null" on as the image.
        String img = String.valueOf(((HashMap) item).get("img"));
        ImageActions.show(reader.fragment.context, "操作方式", img,
                dialog -> ImageActions.open(dialog, reader.fragment.context, img), AlertDialog::dismiss, AlertDialog::dismiss);
    }
}
