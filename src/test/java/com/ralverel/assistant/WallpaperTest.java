package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.ralverel.assistant.activity.WallpaperOneActivity;
import com.ralverel.assistant.activity.WallpaperSearchActivity;
import com.ralverel.assistant.activity.WallpaperTwoActivity;
import com.ralverel.assistant.databinding.ActivityWallpaperTwoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends AppTestSupport {

    @Test
    public void categoryListsBothKindsPageByPageAndDownloadsWithTheThumbnailLink() {
        grantStorage();
        WallpaperOneActivity one = openTool("壁纸大全", WallpaperOneActivity.class);
        // Opens the first category.
        tapRow(waitForList(one), 0);
        // The started intent is only recorded, so the test builds the category screen from it.
        WallpaperTwoActivity two = Robolectric.buildActivity(WallpaperTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        ActivityWallpaperTwoBinding b = two.getBinding();
        assertEquals("风景壁纸", String.valueOf(b.ctl.getTitle()));
        RecyclerView rv = waitForList(two);
        // The first page is 30 items in three columns.
        assertEquals(30, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // A page that fails is asked for again by the next load-more.
        ArrayList<Boolean> finished = new ArrayList<>();
        // Records the success flag of each load-more the footer finishes.
        b.srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                finished.add(success);
            }
        });
        // With the server stopped, the next load-more fails.
        StubServer.stop();
        try {
            // Waits until a load-more actually starts.
            waitWhileRunning(() -> b.srl.autoLoadMore());
            waitWhileRunning(() -> !finished.isEmpty() && b.srl.getState() == RefreshState.None);
        } finally {
            // The server is restarted even if a wait fails, so later requests still get replies.
            StubServer.start();
        }
        // Exactly one load-more finished, and it failed.
        assertEquals(List.of(false), finished);
        b.srl.autoLoadMore();
        // Item 30, the first of the new page, is the vertical-30 image. The failed page was
        // requested again, not skipped.
        waitWhileRunning(() -> rv.getAdapter().getItemCount() == 60 && b.srl.getState() == RefreshState.None);
        assertTrue(String.valueOf(data(rv).get(30).get("img")).contains("-vertical-30.jpg"));
        // b3 switches kind: two columns, and the list is reloaded to its first 30.
        b.b3.performClick();
        waitWhileRunning(() -> ((GridLayoutManager) rv.getLayoutManager()).getSpanCount() == 2 && rv.getAdapter().getItemCount() == 30);
        b.srl.autoLoadMore();
        // One load-more here takes the list from 30 to 45.
        waitWhileRunning(() -> rv.getAdapter().getItemCount() == 45);

        tapRow(rv, 40);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String img = message(dialog);
        assertTrue(img, img.startsWith("http://img5.adesk.com/wallpaper/4e4d610cdf714d2966000000-wallpaper-"));
        // The negative button downloads the image.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        saved(two, img);
        // The download entity stores the thumbnail link: the image link plus
        // "&imageView2/3/h/360".
        assertEquals(img + "&imageView2/3/h/360", Aria.download(two).getFirstDownloadEntity(img).getStr());
    }

    @Test
    public void searchWordFillsBothTabsAndEachImageIsCopiedDownloadedAndOpened() {
        grantStorage();
        WallpaperSearchActivity search = openTool("壁纸搜索", WallpaperSearchActivity.class);
        search.getBinding().edit.setText("海");
        search.getBinding().edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first tab is 横屏.
        assertEquals("横屏", String.valueOf(search.getBinding().tab.getTabAt(0).getText()));
        waitWhileRunning(() -> rows(search.lists[0]) == 30 && rows(search.lists[1]) == 30);
        // The first tab's list has two columns and the second tab's list has three.
        assertEquals(2, ((GridLayoutManager) search.lists[0].getLayoutManager()).getSpanCount());
        assertEquals(3, ((GridLayoutManager) search.lists[1].getLayoutManager()).getSpanCount());

        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        // On each tab: neutral copies the link, negative downloads it, and positive opens it in
        // the browser.
        for (RecyclerView list : search.lists) {
            tapRow(list, 1);
            String img = message(ShadowDialog.getLatestDialog());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            assertEquals(img, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
            tapRow(list, 1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            saved(search, img);
            assertEquals(img + "&imageView2/3/h/360", Aria.download(search).getFirstDownloadEntity(img).getStr());
            tapRow(list, 1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(img, shadowOf(search).getNextStartedActivity().getStringExtra("url"));
        }
        // A new word replaces the results. The first tab then shows 18 rows.
        search.getBinding().edit.setText("猫");
        search.getBinding().edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitWhileRunning(() -> rows(search.lists[0]) == 18);
    }
}
