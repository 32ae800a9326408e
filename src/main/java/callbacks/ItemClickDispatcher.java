package callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.activity.ImageActions;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.WallFragment$4;

import java.util.HashMap;

/**
 * Item click of WallFragment's three-column grid (kind 8, target WallFragment$4): the 操作方式
 * dialog of the image, wired as WallpaperShowListener's default case does: 打开 opens "img" (its
 * DialogButtonClickListener case), 下载 and 复制 only close the dialog.
 */
public final class ItemClickDispatcher implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        WallFragment$4 reader = (WallFragment$4) target;
        String img = String.valueOf(((HashMap) item).get("img"));
        ImageActions.show(reader.this$0.context, "操作方式", img,
                dialog -> ImageActions.open(dialog, reader.outer.context, img), AlertDialog::dismiss, AlertDialog::dismiss);
    }
}
