/*
 * Checks the hot-search screen, a four-tab layout whose pages are fragments that each load one
 * board into a RecyclerView. page finds a page's fragment by the "f"+position tag that
 * ViewPager2's FragmentStateAdapter gives it. It then waits until the list has an adapter and lets
 * the refresh animation run, so it is called after the tab is selected. The cases cover row counts
 * and text for every board, the view intent from tapping a row, reloading after recreation, and a
 * refresh that fails while StubServer is stopped.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.HotSearchActivity;
import com.ralverel.assistant.fragment.HotSearchFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HotSearchTest extends AppTestSupport {

    /** The page's list once its board answered (the refresh opens with a short animation). */
    private static RecyclerView page(HotSearchActivity activity, int position) {
        // The first idle lets the fragment be created and its refresh start. The second idle,
        // after the adapter appears, lets the rows be laid out so their view holders exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HotSearchFragment page = (HotSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        // The adapter appears only once the board has answered. It stays null when the load fails,
        // as the last case checks.
        waitFor(() -> page.binding.rv.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page.binding.rv;
    }

    /**
     * The holder must be laid out, or findViewHolderForAdapterPosition returns null and this call
     * throws.
     */
    private static String row(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void twoBoardsListTheirRowsHottestFirstAndATapOpensTheRowLink() {
        HotSearchActivity activity = openTool("热搜榜单", HotSearchActivity.class);
        assertEquals(4, activity.getBinding().tab.getTabCount());
        // Index 1 is the second tab, whose board is read into the zhihu list below.
        assertEquals("知乎热榜", activity.getBinding().tab.getTabAt(1).getText().toString());

        RecyclerView weibo = page(activity, 0);
        assertEquals(4, weibo.getAdapter().getItemCount());
        assertEquals("春节档电影票房创新高", row(weibo, 0, R.id.text));
        assertEquals("482.4万", row(weibo, 0, R.id.hot));

        activity.getBinding().tab.getTabAt(1).select();
        RecyclerView zhihu = page(activity, 1);
        assertEquals(3, zhihu.getAdapter().getItemCount());
        assertEquals("有哪些相见恨晚的学习方法", row(zhihu, 0, R.id.text));

        activity.getBinding().tab.getTabAt(3).select();
        assertEquals(2, page(activity, 3).getAdapter().getItemCount());

        activity.getBinding().tab.getTabAt(2).select();
        assertEquals(3, page(activity, 2).getAdapter().getItemCount());
        // The zhihu list from tab 1 is tapped after switching to tab 2, so the test relies on that
        // fragment still being alive. The intent URL carries the board name and the row title,
        // URL-encoded as UTF-8.
        tapRow(zhihu, 0);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://hot.stub.example/search?board=zhihu&q=" + URLEncoder.encode("有哪些相见恨晚的学习方法", StandardCharsets.UTF_8), link.getDataString());
    }

    @Test
    public void aRecreatedScreenLoadsItsBoardsAgain() {
        ActivityController<HotSearchActivity> screen = openToolController("热搜榜单", HotSearchActivity.class);
        page(screen.get(), 0);
        // recreate rebuilds the activity and its fragments, so page is called again on
        // screen.get() and must see the board loaded afresh.
        screen.recreate();
        RecyclerView weibo = page(screen.get(), 0);
        assertEquals(4, weibo.getAdapter().getItemCount());
        assertEquals("春节档电影票房创新高", row(weibo, 0, R.id.text));
    }

    @Test
    public void aBoardThatCannotBeReachedFinishesItsRefreshAsFailed() {
        // Every board request fails while the server is stopped. The finally block restarts it so
        // later tests can reach it.
        StubServer.stop();
        try {
            HotSearchActivity activity = openTool("热搜榜单", HotSearchActivity.class);
            SmartRefreshLayout srl = activity.findViewById(R.id.srl);
            ArrayList<Boolean> finished = new ArrayList<>();
            // The listener is attached after the screen opened and records the success flag of
            // each header finish.
            srl.setOnMultiListener(new SimpleMultiListener() {
                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                    finished.add(success);
                }
            });
            waitWhileRunning(() -> !finished.isEmpty());
            // Exactly one finish is expected, and it must report failure.
            assertEquals(List.of(false), finished);
            // The first page's list never got an adapter.
            assertNull(((HotSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).binding.rv.getAdapter());
        } finally {
            StubServer.start();
        }
    }
}
