/*
 * Opens an image from a dialog in the in-app browser; the kind decides how the owner is cast and
 * where the address comes from. Kind 3 passes the map's "img" value unchanged, and kind 4 appends
 * the map's "path" to a fixed image host. Both dismiss the dialog, then start BrowserActivity with
 * the address under "url". Any other kind does nothing and leaves the dialog open.
 */
package listener;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.activity.ShortVideoAtlasReader;
import com.ralverel.assistant.activity.StickerSearchTapHost;

import java.util.HashMap;

/** The 打开 button of an image dialog, by kind: 3 opens a 快手 image-set picture in the
 * browser, 4 a sticker. */
public final class OpenImageInBrowserListener implements View.OnClickListener {
    public final Object owner;
    public final AlertDialog dialog;
    public final HashMap map;
    public final int kind;

    public OpenImageInBrowserListener(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The owner's type must match the kind; an owner of the other type throws
                // ClassCastException.
                ShortVideoAtlasReader callback = (ShortVideoAtlasReader) owner;
                dialog.dismiss();
                callback.activity.startActivity(new Intent(callback.activity.context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("img"))));
                break;
            }
            case 4: {
                StickerSearchTapHost callback = (StickerSearchTapHost) owner;
                dialog.dismiss();
                callback.activity.startActivity(new Intent(callback.activity.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + map.get("path")));
                break;
            }
        }
    }
}
