package com.ralverel.assistant;

import static com.ralverel.assistant.AvatarTest.click;
import static com.ralverel.assistant.AvatarTest.settle;
import static com.ralverel.assistant.AvatarTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.ralverel.assistant.activity.WallpaperOneActivity;
import com.ralverel.assistant.activity.WallpaperSearchActivity;
import com.ralverel.assistant.activity.WallpaperTwoActivity;
import com.ralverel.assistant.databinding.ActivityWallpaperTwoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.tools.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends AppTestSupport {

    @Test
    public void categoryListsBothKindsPageByPageAndDownloadsWithTheThumbnailLink() {
        grantStorage();
        MainActivity main = startApp();
        ToolLauncher.open(main, "壁纸大全", null);
        WallpaperOneActivity one = Robolectric.buildActivity(WallpaperOneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(waitForList(one), 0);
        WallpaperTwoActivity two = Robolectric.buildActivity(WallpaperTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        ActivityWallpaperTwoBinding b = two.getBinding();
        assertEquals("风景壁纸", String.valueOf(b.ctl.getTitle()));
        RecyclerView rv = waitForList(two);
        assertEquals(30, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        b.srl.autoLoadMore();
        settle(() -> rv.getAdapter().getItemCount() == 60);
        b.b3.performClick();
        settle(() -> ((GridLayoutManager) rv.getLayoutManager()).getSpanCount() == 2 && rv.getAdapter().getItemCount() == 30);
        b.srl.autoLoadMore();
        settle(() -> rv.getAdapter().getItemCount() == 45);

        click(rv, 40);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String img = message(dialog);
        assertTrue(img, img.startsWith("http://img5.adesk.com/wallpaper/4e4d610cdf714d2966000000-wallpaper-"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> Aria.download(two).getFirstDownloadEntity(img) != null);
        assertEquals(img + "&imageView2/3/h/360", Aria.download(two).getFirstDownloadEntity(img).getStr());
    }

    @Test
    public void searchWordFillsBothTabsAndEachImageIsCopiedDownloadedAndOpened() {
        grantStorage();
        MainActivity main = startApp();
        ToolLauncher.open(main, "壁纸搜索", null);
        WallpaperSearchActivity search = Robolectric.buildActivity(WallpaperSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        search.getBinding().edit.setText("海");
        search.getBinding().edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("横屏", String.valueOf(search.getBinding().tab.getTabAt(0).getText()));
        settle(() -> rows(search.lists[0]) == 30 && rows(search.lists[1]) == 30);
        assertEquals(2, ((GridLayoutManager) search.lists[0].getLayoutManager()).getSpanCount());
        assertEquals(3, ((GridLayoutManager) search.lists[1].getLayoutManager()).getSpanCount());

        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        for (RecyclerView list : search.lists) {
            click(list, 1);
            String img = message((AlertDialog) ShadowDialog.getLatestDialog());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            assertEquals(img, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
            click(list, 1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            settle(() -> Aria.download(search).getFirstDownloadEntity(img) != null);
            assertEquals(img + "&imageView2/3/h/360", Aria.download(search).getFirstDownloadEntity(img).getStr());
            click(list, 1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(img, shadowOf(search).getNextStartedActivity().getStringExtra("url"));
        }
        search.getBinding().edit.setText("猫");
        search.getBinding().edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> rows(search.lists[0]) == 18);
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
