/*
 * Shows keyword search results as a list that grows in pages of 30, driven by a pull-to-refresh
 * layout. refresh stores the keyword and triggers the layout's refresh. That refresh listener
 * restarts at offset 0 and hands the reply to MusicThreePageReader, while the load-more listener
 * advances offset and appends the parsed songs itself. The offset and both song lists are shared
 * by these paths, and static methods expose them and route the listeners to the private loaders.
 * keyword is set only by refresh, so refresh must run before any load.
 */
package com.ralverel.assistant.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentMusicThreeBinding;

import http.HttpRequest;
import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Holds search results for one keyword, paged by offset: each page asks for 30 songs starting at
 * offset, so pages begin at 0, 30, 60 and so on.
 */
public class MusicThreeFragment extends BaseFragment<FragmentMusicThreeBinding> {
    /**
     * Every song loaded so far, in display order; new pages are only appended to its end, and the
     * inserted range reported to the adapter is computed from its size.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent page; its size is the count of rows just inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Offset of the last page requested; it moves in steps of 30 to match limit=30 in the URL.
     */
    private int offset = 0;
    private String keyword;


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicThreeBinding binding, FragmentActivity activity) {
        // A very large cache keeps built rows instead of recycling them; each appended page later
        // sets it to the current list length.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.addItemSpacing(binding.rv, 10);
        // The listener goes through the static bridge, which forwards to the private
        // reloadFirstPage.
        binding.srl.setOnRefreshListener(refreshLayout -> reloadFirstPage(this, binding, binding.srl));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(this, binding, refreshLayout));
    }

    @Override
    public void lazyLoad() {
    }

    public void refresh(String keyword) {
        // keyword must be stored before autoRefresh, because the refresh listener reads it when it
        // builds the URL.
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }

    private void reloadFirstPage(FragmentMusicThreeBinding binding,
                                 RefreshLayout srl) {
        // Resets paging so a fresh search starts at offset 0 and the next load-more asks for 30.
        offset = 0;
        HttpRequest request = new HttpRequest();
        request.url="https://music-api.example/search?offset="+offset+"&limit=30&keywords="+keyword;
        // The first page's reply is parsed by MusicThreePageReader, which is handed this fragment
        // and binding.
        request.call().enqueue(new MusicThreePageReader(this, binding));
    }

    private void loadNextPage(FragmentMusicThreeBinding binding,
                              RefreshLayout srl) {
        // Advances before the URL is built, so the request asks for the next page: after the first
        // page, 0 becomes 30.
        offset = offset + 30;
        HttpRequest request = new HttpRequest();
        request.url="https://music-api.example/search?offset="+offset+"&limit=30&keywords="+keyword;
        request.call().enqueue(new BodyReader(2) {
            @Override
            public void onSuccess(Object o) {
                String res = (String) o;
                // Load-more is closed as successful before parsing, so a malformed body still ends
                // the load-more state and leaves offset advanced.
                binding.getRoot().finishLoadMore(true);
                try {
                    // The body is read in three steps: the top-level object, then its "result"
                    // object re-serialised and read again, then its "songs" array read as a list
                    // of maps. A missing key yields null, and the resulting NullPointerException
                    // lands in the catch.
                    HashMap<String, Object> resultMap = new Gson().fromJson(res, new MusicThreeMoreBodyTypeToken().getType());
                    HashMap<String, Object> songsMap = new Gson().fromJson(new Gson().toJson(resultMap.get("result")), new MusicThreeMoreResultTypeToken().getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(songsMap.get("songs")), new MusicThreeMoreSongListTypeToken().getType());
                    getListmap(MusicThreeFragment.this).addAll(morelistmap);
                    // Example: after a second page the list holds 60 songs, so the cache becomes
                    // 60.
                    binding.rv.setItemViewCacheSize(listmap.size());
                    RecyclerView.Adapter adapter = binding.rv.getAdapter();
                    // A missing adapter throws here and is caught below, so no rows are reported.
                    Objects.requireNonNull(adapter);
                    // The inserted range starts at the old end: with 30 rows and a 30-song page,
                    // the list becomes 60 and rows 30 to 59 are reported.
                    adapter.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception res) {
                binding.getRoot().finishLoadMore(false);
                // Step the offset back so the failed page is requested again
                offset = offset-30;
            }
        });
    }

    /**
     * Static accessors like this let code holding only the fragment read or replace its private
     * state; the returned list is the live field.
     */
    public static ArrayList getListmap(MusicThreeFragment fragment) {
        return fragment.listmap;
    }

    public static int getOffset(MusicThreeFragment fragment) {
        return fragment.offset;
    }

    public static void setOffset(MusicThreeFragment fragment, int offset) {
        fragment.offset = offset;
    }

    /**
     * Replaces the list without notifying the RecyclerView adapter.
     */
    public static void setListmap(MusicThreeFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void reloadFirstPage(
        MusicThreeFragment fragment,
        FragmentMusicThreeBinding binding,
        SmartRefreshLayout srl) {
        fragment.reloadFirstPage(binding, srl);
    }

    public static ArrayList getMorelistmap(MusicThreeFragment fragment) {
        return fragment.morelistmap;
    }

    public static void loadNextPage(
        MusicThreeFragment fragment, FragmentMusicThreeBinding binding, RefreshLayout srl) {
        fragment.loadNextPage(binding, srl);
    }

    public static void setMorelistmap(MusicThreeFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }
}
