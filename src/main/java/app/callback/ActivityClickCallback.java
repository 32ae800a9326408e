package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.HotSearchFragment$1;

import java.util.HashMap;


/**
 * Small callbacks sharing the (kind, owner) shape.
 *   accept: on error hides the PictureNineActivity progress and result views
 *   onItemClick: kind 3 -> opens the item link,
 *                other kinds -> shows the sticker dialog
 */
public final class ActivityClickCallback implements BaseAdapter.OnItemClickListener {
    /**
     * kind only affects onItemClick. owner must be of the type the fired callback casts to.
     */
    public final int kind;
    public final Object owner;

    public ActivityClickCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        switch (this.kind) {
            case 3: {
                // owner is the hot-search adapter, and its outer fragment supplies the context for
                // startActivity.
                HotSearchFragment$1 adapter = (HotSearchFragment$1) this.owner;
                HashMap map = (HashMap) obj;
                // Failures such as no activity accepting the VIEW intent are caught and logged, so
                // the click does nothing instead of crashing.
                try {
                    // A missing "href" becomes the text "null" through String.valueOf, and that
                    // text is then parsed as the Uri.
                    Uri uri = Uri.parse(String.valueOf(map.get("href")));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    adapter.this$0.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
