/*
 * Searches a sticker web API by keyword and shows the results in a grid with pull-to-refresh and
 * load-more. refreshStickers resets the offset to 0 and hands the first page to StickerPageReader.
 * loadMore moves the offset forward by 100, parses the next page into morelistmap and appends it
 * to listmap. A failed load moves the offset back. The keyword is also kept in the fragment
 * arguments, so both the constructor and refresh(text) survive recreation.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.callback.FragmentActionCallback;
import callback.RefreshCallback;
import http.HttpRequest;
import app.util.BodyReader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.assistant.adapter.StickerAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Sticker search grid paged 100 results at a time by the start offset.
 */
public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * listmap is the full list the grid shows; morelistmap holds only the latest page parsed by
     * loadMore.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String keyword;
    /**
     * Start index of the last page requested: 0 for the first page, then 100, 200 and so on.
     */
    private int offset = 0;

    public StickerFragment() {
    }

    public StickerFragment(String keyword) {
        this.keyword = keyword;
        // Stored under "string", the key onInitView and refresh read back.
        setArguments(arguments("string", keyword));
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Read from the arguments, which a fragment restored by the system gets back.
        keyword = requireArguments().getString("string");
        // Keeps up to 9999 off-screen item views cached, so items the user scrolls back to are not
        // rebound.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new RefreshCallback(5, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentActionCallback(4, this, binding));
        // The listeners are set first because autoRefresh fires the refresh listener.
        binding.srl.autoRefresh();
    }

    public static void refreshStickers(StickerFragment fragment, FragmentWallBinding binding, SmartRefreshLayout refreshLayout) {
        // The offset is reset before the URL is built, so a keyword "cat" asks for
        // "...start=0&w=cat".
        fragment.offset = 0;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = "https://www.dbbqb.com/api/search/json?start=" + fragment.offset + "&w=" + fragment.keyword;
        httpRequest.addHeader("Web-Agent", "h5");
        httpRequest.execute().enqueue(new StickerPageReader(fragment, binding));
    }

    public static void loadMore(StickerFragment fragment,FragmentWallBinding binding, RefreshLayout refreshLayout) {
        // The offset is raised before the request, so after the first page the URL asks for
        // start=100.
        fragment.offset += 100;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = "https://www.dbbqb.com/api/search/json?start=" + fragment.offset+ "&w=" + fragment.keyword;
        httpRequest.addHeader("Web-Agent", "h5");
        httpRequest.execute().enqueue(new BodyReader(2) {

            @Override
            public final void onSuccess(Object obj) {
                String body = (String) obj;
                // Loading is marked finished and successful before parsing, so an unparseable body
                // also ends the spinner as a success.
                binding.srl.finishLoadMore(true);
                Gson gson = new Gson();
                try {
                    // A body of "null" parses to a null list, which makes addAll throw
                    // NullPointerException; that is caught below and the offset is not rolled
                    // back.
                    StickerFragment.setNewStickers(fragment, gson.fromJson(body, new ListTypeToken01().getType()));
                    // Started before the list changes, so the insertion is animated.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    StickerFragment.getStickerList(fragment).addAll(StickerFragment.getNewStickers(fragment));
                    // The inserted range starts at the old size: with 100 items and 40 new ones,
                    // the new size is 140, so the range starts at 140-40 = 100 and covers 40
                    // items.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(StickerFragment.getStickerList(fragment).size() - StickerFragment.getNewStickers(fragment).size(), StickerFragment.getNewStickers(fragment).size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(Exception e) {
                binding.srl.finishLoadMore(false);
                // Rolling back by 100 makes the next load-more ask for the same page again.
                StickerFragment.setOffset(fragment, StickerFragment.getOffset(fragment) - 100);
            }
        });
    }

    public static ArrayList getStickerList(StickerFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getNewStickers(StickerFragment fragment) {
        return fragment.morelistmap;
    }

    /**
     * Needs an arguments bundle, as the keyword constructor sets; with the no-argument constructor
     * requireArguments throws. The new keyword is written back to the arguments so a recreated
     * fragment searches the same text.
     */
    public void refresh(String text) {
            keyword = text;
            requireArguments().putString("string", keyword);
            binding.srl.autoRefresh();
    }

    public static int getOffset(StickerFragment fragment) {
        return fragment.offset;
    }
    public static void setOffset(StickerFragment fragment, int offset) {
        fragment.offset = offset;
    }
    /**
     * Replaces the reference instead of copying, so the list parsed by Gson becomes morelistmap
     * itself.
     */
    public static void setNewStickers(StickerFragment fragment, ArrayList newStickerList) {
        fragment.morelistmap = newStickerList;
    }
    public static void setStickerList(StickerFragment fragment, ArrayList stickerList) {
        fragment.listmap = stickerList;
    }
}
