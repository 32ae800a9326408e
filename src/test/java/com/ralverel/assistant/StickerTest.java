package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ralverel.assistant.activity.StickerSearchActivity;
import com.ralverel.assistant.fragment.StickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerTest extends AppTestSupport {

    @Test
    public void wordFindsItsStickersPageByPageAndTheDialogCopiesAndDownloadsAGif() {
        grantStorage();
        StickerSearchActivity search = openTool("表情包搜索", StickerSearchActivity.class);
        search.getBinding().edit.setText("猫");
        // The search action on the field starts the search, just as the keyboard's search key
        // does.
        search.getBinding().edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView grid = waitForList(search);
        // The first page holds 100 stickers.
        assertEquals(100, grid.getAdapter().getItemCount());
        assertEquals("maomi/1.gif", ((java.util.HashMap) StickerFragment.getStickerList(search.fragment).get(0)).get("path"));
        // insertions records the size of each insert. 100 and then 30 show that load-more appended
        // a second page without reloading the first.
        int[] inserted = insertions(grid);
        search.fragment.binding.srl.autoLoadMore();
        waitWhileRunning(() -> grid.getAdapter().getItemCount() == 130);
        assertEquals(100, inserted[0]);
        assertEquals(30, inserted[1]);

        // a tap's dialog opens the sticker; a long tap's dialog copies and downloads it
        tapRow(grid, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://image.dbbqb.com/maomi/1.gif", shadowOf(search).getNextStartedActivity().getStringExtra("url"));
        // A long tap shows the dialog with copy and download.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://image.dbbqb.com/maomi/1.gif", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ImageView image = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // The second long tap waits until the row shows the loaded GIF.
        waitWhileRunning(() -> image.getDrawable() instanceof TransitionDrawable && ((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof GifDrawable);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String path = saved(search, "https://image.dbbqb.com/maomi/1.gif").getPath();
        // The saved file keeps the .gif extension.
        assertTrue(path, path.endsWith(".gif"));

        // Two stickers saved one right after the other keep a file each.
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            rowView(grid, 5 + i).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            urls[i] = "https://image.dbbqb.com/" + ((java.util.HashMap) StickerFragment.getStickerList(search.fragment).get(5 + i)).get("path");
        }
        // Each file has its own path even when the saves come in immediate succession.
        assertNotEquals(saved(search, urls[0]), saved(search, urls[1]));
    }
}
