/*
 * Shows keyword search results as a list that grows in pages of 50, driven by a pull-to-refresh
 * layout. refresh stores the keyword and triggers the layout's refresh. That refresh listener
 * restarts at page 1 and hands the reply to MusicTwoPageReader. Load-more is wired to a
 * MultiTaskCallback given this fragment and binding, and loadNextPage advances page and appends
 * the parsed songs itself. The page number and both song lists are shared by these paths and
 * exposed through static accessors, and keyword is set only by refresh, so refresh must run before
 * any load.
 */
package com.ralverel.assistant.fragment;

import app.callback.MultiTaskCallback;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentMusicTwoBinding;

import http.HttpRequest;
import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

    /**
     * Every song loaded so far, in display order; pages are appended to its end, and inserted
     * ranges are computed from its size.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent page; its size is the count of rows just inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Number of the last page requested; numbering starts at 1, not 0.
     */
    private int page = 1;
    private String keyword;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // A very large cache keeps built rows instead of recycling them; each appended page later
        // sets it to the list length.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.addItemSpacing(binding.rv, 10);
        // The listener goes through the static bridge, which forwards to the private
        // reloadFirstPage.
        binding.srl.setOnRefreshListener(refreshLayout -> reloadFirstPage(this, binding, binding.srl));
        // The load-more listener is built with 0, this fragment and its binding; what it calls is
        // decided inside MultiTaskCallback.
        binding.srl.setOnLoadMoreListener(new MultiTaskCallback(0, this, binding));
    }

    @Override
    public void lazyLoad() {
    }

    public void refresh(String keyword) {
        // keyword must be stored before autoRefresh, because the refresh listener sends it as a
        // parameter.
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }

    private void reloadFirstPage(FragmentMusicTwoBinding binding,
                                 RefreshLayout srl) {
        // Resets paging so a fresh search asks for page 1 and the next load-more asks for page 2.
        page = 1;
        HttpRequest request = new HttpRequest();
        request.url = "http://music-search.example/";
        // Each page holds up to 50 songs, and pages are requested by number rather than by offset.
        request.param("limit", "50");
        // The page is read when the parameter is set, so page must be reset before this line.
        request.param("page", String.valueOf(page));
        request.param("type", "netease");
        request.param("keyword", keyword);
        // The first page's reply is parsed by MusicTwoPageReader, which is handed this fragment
        // and binding.
        request.call().enqueue(new MusicTwoPageReader(this, binding));
    }

    private void loadNextPage(FragmentMusicTwoBinding binding,
                              RefreshLayout srl) {
        // Advances before the parameters are set: after page 1, this request asks for page 2.
        page = page + 1;
        HttpRequest request = new HttpRequest();
        request.url = "http://music-search.example/";
        request.param("limit", "50");
        request.param("page", String.valueOf(page));
        request.param("type", "netease");
        request.param("keyword", keyword);
        request.call().enqueue(new BodyReader(2) {
            @Override
            public void onSuccess(Object o) {
                String res = (String) o;
                // Load-more is closed as successful before parsing, so a malformed body still ends
                // the load-more state and leaves page advanced.
                binding.getRoot().finishLoadMore(true);
                try {
                    // The body is read directly as a list of song maps; an empty or "null" body
                    // leaves morelistmap null, and addAll then throws the NullPointerException
                    // caught below.
                    morelistmap =
                        new Gson().fromJson(res, new MusicTwoMoreSongListTypeToken().getType());
                    getListmap(MusicTwoFragment.this).addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    RecyclerView.Adapter adapter = binding.rv.getAdapter();
                    // A missing adapter throws here and is caught below, so no rows are reported.
                    Objects.requireNonNull(adapter);
                    // The inserted range starts at the old end: with 50 rows and a 50-song page,
                    // the list becomes 100 and rows 50 to 99 are reported.
                    adapter.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception res) {
                // The failed load-more is closed as unsuccessful before page is stepped back.
                binding.getRoot().finishLoadMore(false);
                // Step the page back so the failed page is requested again
                page = page - 1;
            }
        });
    }

    /**
     * Static accessors like this let code holding only the fragment read or replace its private
     * state; the returned list is the live field.
     */
    public static ArrayList getListmap(MusicTwoFragment fragment) {
        return fragment.listmap;
    }

    public static int getPage(MusicTwoFragment fragment) {
        return fragment.page;
    }

    public static void setPage(MusicTwoFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * Replaces the list without notifying the RecyclerView adapter.
     */
    public static void setListmap(MusicTwoFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void reloadFirstPage(
        MusicTwoFragment fragment,
        FragmentMusicTwoBinding binding,
        SmartRefreshLayout srl) {
        fragment.reloadFirstPage(binding, srl);
    }

    public static ArrayList getMorelistmap(MusicTwoFragment fragment) {
        return fragment.morelistmap;
    }

    /**
     * Routes a caller holding only the fragment to the private loadNextPage, so page advances
     * exactly as in a normal load-more.
     */
    public static void loadNextPage(
        MusicTwoFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout srl) {
        fragment.loadNextPage(binding, srl);
    }

    /** The load-more body under the name MultiTaskCallback calls. */
    public static void loadMore(MusicTwoFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout srl) {
        fragment.loadNextPage(binding, srl);
    }

    public static void setMorelistmap(MusicTwoFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }
}
