package callbacks;

import android.view.View;

import com.ralverel.assistant.activity.ImageActions;
import com.ralverel.assistant.activity.WallpaperShowListener;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.WallVerticalPageReader;

import java.util.HashMap;

/**
 * Item click of WallFragment's three-column grid (kind 8, target WallVerticalPageReader): the 操作方式
 * dialog of the image, its buttons wired by WallpaperShowListener's default case: 打开 opens
 * "img", 下载 and 复制 only close the dialog.
 */
public final class WallThreeColumnClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public WallThreeColumnClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // kind is never read. target must be a WallVerticalPageReader and item a HashMap.
        WallVerticalPageReader reader = (WallVerticalPageReader) target;
        HashMap map = (HashMap) item;
        // The map's "img" value becomes the dialog's text; a missing key shows "null".
        ImageActions.show(reader.fragment.context, "操作方式", String.valueOf(map.get("img")), dialog -> new WallpaperShowListener(reader, dialog, map, 1));
    }
}
