package callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.parser.DialogHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.WallpaperShowListener;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.WallFragment$4;

import java.util.HashMap;

/**
 * Item click of WallFragment's three-column grid (kind 8, target WallFragment$4): the 操作方式
 * dialog of the image, its buttons wired by WallpaperShowListener's default case: 打开 opens
 * "img", 下载 and 复制 only close the dialog.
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
        HashMap map = (HashMap) item;
        AlertDialog dialog = DialogHelper.buildWithButtons(new MaterialAlertDialogBuilder(reader.this$0.context).setNeutralButton("复制", null), "下载", null, "打开", null);
        dialog.setTitle("操作方式");
        dialog.setMessage(String.valueOf(map.get("img")));
        dialog.setOnShowListener(new WallpaperShowListener(reader, dialog, map, 1));
        dialog.show();
    }
}
