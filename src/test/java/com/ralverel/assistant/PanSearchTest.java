/*
 * Runs two search screens of type PanActivity, one of them its subclass HlxSearchActivity. search
 * opens a tool by title and checks the toolbar and that FirstActivity.hotTools lists the title
 * with type "工具". It then types the word and fires the IME search action. Each screen has two
 * tabs, whose lists are found through the "f"+tab fragment tag. The pan case pages tab 0 from 10
 * to 12 rows, opens PanSixActivity details for a first-page and a second-page row, and turns tab
 * 1's share link into a BrowserPanActivity intent. The Hlx case taps an app row and a post row and
 * follows the download and link they lead to.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.FirstActivity;
import com.ralverel.assistant.activity.PanSixActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class PanSearchTest extends AppTestSupport {

    /**
     * The type bound lets each screen class come back as its own type while still sharing
     * PanActivity's getBinding.
     */
    private static <T extends PanActivity> T search(String title, Class<T> screen, String word) {
        T activity = openTool(title, screen);
        assertEquals(title, String.valueOf(activity.getBinding().toolbar.getTitle()));
        // The title must also be in the shared hot-tool list with type "工具".
        assertTrue(FirstActivity.hotTools.stream().anyMatch(tool -> title.equals(tool.get("title")) && "工具".equals(tool.get("type"))));
        activity.getBinding().searchEdit.setText(word);
        // Firing IME_ACTION_SEARCH on the field starts the search, the same action the keyboard's
        // search key sends.
        activity.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    private static RecyclerView list(PanActivity activity, int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.rv);
    }

    @Test
    public void panWordFillsBothTabsAndRowsOpenTheirOwnDetails() {
        PanActivity activity = search("网盘搜索", PanActivity.class, "Android");
        // Both tabs must first show 10 rows.
        waitWhileRunning(() -> rows(list(activity, 0)) == 10 && rows(list(activity, 1)) == 10);
        int[] inserted = insertions(list(activity, 0));
        waitWhileRunning(() -> ((SmartRefreshLayout) list(activity, 0).getParent()).autoLoadMore());
        // The second page adds 2 rows, making 12.
        waitWhileRunning(() -> rows(list(activity, 0)) == 12);
        // The second page's rows are announced as inserted after the first ten.
        assertEquals(10, inserted[0]);
        assertEquals(2, inserted[1]);
        tapRow(list(activity, 0), 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanSixActivity.class.getName(), detail.getComponent().getClassName());
        PanSixActivity six = Robolectric.buildActivity(PanSixActivity.class, detail).setup().get();
        assertEquals("详情", String.valueOf(six.getBinding().toolbar.getTitle()));
        String shown = six.getBinding().text.getText().toString();
        // The detail text has name, url, size and time each on its own line ending in a newline;
        // only the start of the url is checked.
        assertTrue(shown, shown.startsWith("name：Android Studio 安装包\nurl：https://pan.stub.example/s/") && shown.endsWith("\nsize：1.1GB\ntime：2024-02-11\n"));
        // A row of the second page opens its own details.
        tapRow(list(activity, 0), 11);
        Intent last = shadowOf(activity).getNextStartedActivity();
        String lastShown = Robolectric.buildActivity(PanSixActivity.class, last).setup().get().getBinding().text.getText().toString();
        // Row 11 is the second page's last row and must open its own record, not one from the
        // first page.
        assertTrue(lastShown, lastShown.startsWith("name：Android测试实践\n") && lastShown.endsWith("\nsize：75MB\ntime：2022-09-09\n"));

        tapRow(list(activity, 1), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String share = message(dialog);
        // The dialog's message is the share link.
        assertTrue(share, share.startsWith("https://www.aipanso.com/s/"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserPanActivity.class.getName(), open.getComponent().getClassName());
        // The browser screen gets the same link with "/s/" swapped for "/cv/".
        assertEquals(share.replace("/s/", "/cv/"), open.getStringExtra("url"));
    }

    @Test
    public void hlxWordFillsAppsAndPostsWhoseDialogsOpenTheirLinks() {
        grantStorage();
        HlxSearchActivity activity = search("葫芦侠搜索", HlxSearchActivity.class, "我的世界");
        // The app tab must show 2 rows and the post tab 3.
        waitWhileRunning(() -> rows(list(activity, 0)) == 2 && rows(list(activity, 1)) == 3);
        tapRow(list(activity, 0), 0);
        AlertDialog app = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("自由建造的沙盒游戏。", message(app).trim());
        // Both buttons are clicked in turn. The screen started after that carries the apk address
        // in its url extra.
        app.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String apk = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(apk.startsWith("http://files.stub.example/apk/"));
        // Saving that address must produce this apk path under external storage.
        assertEquals(new File(FileUtils.getExternalStoragePath(), "实用工具箱/我的世界.apk"), saved(activity, apk));

        tapRow(list(activity, 1), 0);
        TextView post = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) post.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The post's message must hold exactly one clickable span, and clicking it starts a screen
        // with the shared file's URL.
        assertEquals(1, links.length);
        links[0].onClick(post);
        assertEquals("https://files.stub.example/share/castle.zip", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
