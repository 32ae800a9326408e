package com.ralverel.assistant.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityStickerSearchBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.util.BodyReader;
import http.HttpRequest;

/**
 * 表情包搜索: a search word gives a two-column staggered grid of stickers, 100 a page by start;
 * a tap or a long tap opens the sticker's dialog (打开 / 下载 / 复制).
 */
public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String word = "";
    private int start = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("表情包搜索");
        binding.ctl.setSubtitle("海量表情包");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.rv.setItemViewCacheSize(9999);
        // Two vertical columns; GAP_HANDLING_NONE keeps items in their column, and the scroll
        // listener re-lays the spans out instead.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setItemAnimator(new DefaultItemAnimator());
        binding.rv.addOnScrollListener(new StaggeredScrollListener(layoutManager));
        binding.srl.setOnRefreshListener(layout -> search(this));
        // MultiListener's load-more case calls onRefreshLayout; that class joins the build with
        // the other screens it names.
        binding.srl.setOnLoadMoreListener(layout -> onRefreshLayout(this, binding.srl));
        binding.edit.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            word = textView.getText().toString().trim();
            binding.srl.autoRefresh();
            return true;
        });
    }

    static HttpRequest request(StickerSearchActivity activity) {
        HttpRequest request = new HttpRequest();
        request.url = "https://www.dbbqb.com/api/search/json?start=" + activity.start + "&w=" + Uri.encode(activity.word);
        request.addHeader("Web-Agent", "h5");
        return request;
    }

    /** The first page of the word; its reader makes a new grid. */
    static void search(StickerSearchActivity activity) {
        activity.start = 0;
        request(activity).execute().enqueue(new StickerSearchActivity$2(activity));
    }

    /** The next 100: appended to the grid; a failed page is asked for again next time. */
    public static void onRefreshLayout(StickerSearchActivity activity, SmartRefreshLayout refreshLayout) {
        activity.start += 100;
        request(activity).execute().enqueue(new BodyReader(2) {
            @Override
            public void onSuccess(Object result) {
                refreshLayout.finishLoadMore(true);
                try {
                    ArrayList<HashMap<String, Object>> more = new Gson().fromJson((String) result, new StickerListTypeToken().getType());
                    activity.listmap.addAll(more);
                    Objects.requireNonNull(activity.binding.rv.getAdapter()).notifyItemRangeInserted(activity.listmap.size() - more.size(), more.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishLoadMore(false);
                activity.start -= 100;
            }
        });
    }
}
