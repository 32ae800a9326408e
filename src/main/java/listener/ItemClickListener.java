package listener;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.HeroTypeClickListener;
import com.ralverel.assistant.activity.SgameQueryHeroListReader;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.HashMap;

/**
 * The app's item-click handler in the (kind, owner) shape; kind 6: a hero of the lowest-power
 * query asks for the server area (QQ or WeChat) and queries it with the hero's map.
 */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener<Object> {
    public final int kind;
    public final Object owner;

    public ItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Every kind takes this path, so owner must be a SgameQueryHeroListReader and item a
        // HashMap.
        SgameQueryHeroListReader reader = (SgameQueryHeroListReader) owner;
        // Choice 0, QQ区, starts checked; 取消 only closes the dialog.
        new MaterialAlertDialogBuilder(reader.activity.context)
                .setTitle(String.valueOf(((HashMap) item).get("cname")))
                .setSingleChoiceItems(new String[]{"QQ区", "微信区"}, 0, null)
                .setPositiveButton("确定", new HeroTypeClickListener(1, reader, item))
                .setNegativeButton("取消", null)
                .show();
    }
}
