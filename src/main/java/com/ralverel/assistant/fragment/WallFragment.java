/*
 * Searches a remote wallpaper service for a keyword and shows the results page by page in a
 * RecyclerView with pull-to-refresh and load-more. The keyword and the landscape flag are held
 * both in fields and in the fragment arguments, so onInitView can restore them; the flag picks the
 * wallpaper or the vertical endpoint. Refresh reaches refreshData, which resets offset to 0 and
 * hands the response to a page reader given this fragment. Load-more reaches loadMoreData, which
 * advances offset by 30 and appends the next page to listmap.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.assistant.adapter.WallOneAdapter;
import com.ralverel.assistant.adapter.WallTwoAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentWallBinding;

import app.callback.MultiTaskCallback;
import app.callback.WallRefreshCallback;
import callbacks.WallThreeColumnClickListener;
import app.callbacks.WallTwoColumnClickListener;
import http.HttpRequest;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    private String keyword;
    private boolean landscape;

    /**
     * Android re-creates fragments through this no-argument constructor, which is why the values
     * come back from the arguments rather than from fields.
     */
    public WallFragment() {
    }

    public WallFragment(String keyword, boolean landscape) {
        this.keyword = keyword;
        setArguments(arguments("string", keyword));
        // requireArguments works here because setArguments has just installed a bundle; the flag
        // is stored under "is" in that same bundle.
        requireArguments().putBoolean("is", landscape);
        this.landscape = landscape;
    }

    @Override
    public void onInitView(Bundle bundle, FragmentWallBinding viewBinding, FragmentActivity activity) {
        // Read from the arguments, which a fragment restored by the system gets back.
        keyword = requireArguments().getString("string");
        landscape = requireArguments().getBoolean("is");
        // Keeps up to 9999 off-screen item views cached, so scrolling back does not rebind them.
        viewBinding.rv.setItemViewCacheSize(9999);
        viewBinding.srl.setOnRefreshListener(new MultiTaskCallback(6, this, viewBinding));
        viewBinding.srl.setOnLoadMoreListener(new WallRefreshCallback(this, viewBinding));
        // Fires the refresh listener at once, so the first page loads as soon as the view is set
        // up.
        viewBinding.srl.autoRefresh();
    }

    /**
     * Left empty, because loading starts from onInitView instead.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Stores the new keyword in the field and in the arguments so a re-created fragment searches
     * for the same word, then triggers refresh, which reloads from the first page.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        requireArguments().putString("string", keyword);
        binding.srl.autoRefresh();
    }

    /**
     * Scratch map, reassigned at each step of decoding a load-more response.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * listmap gathers every entry loaded so far; morelistmap holds only the latest page.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), morelistmap = new ArrayList<>();
    /**
     * Skip count sent to the service, kept at a multiple of the page size 30.
     */
    private int offset = 0;

    public void refreshData(final FragmentWallBinding viewBinding, RefreshLayout refresh) {
        HttpRequest httpRequest;
        if (landscape) {
            // A refresh always restarts at skip=0, so later load-more requests continue from 30.
            offset = 0;
            httpRequest = new HttpRequest();
            httpRequest.setUrl("http://so.picasso.adesk.com/v1/search/wallpaper/resource/"+keyword+"?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new");
            httpRequest.build().enqueue(new WallLandscapePageReader(this, viewBinding));
        } else {
            offset = 0;
            httpRequest = new HttpRequest();
            httpRequest.setUrl("http://so.picasso.adesk.com/v1/search/vertical/resource/"+keyword+"?limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new");
            httpRequest.build().enqueue(new WallVerticalPageReader(this, viewBinding));
        }
    }

    public void loadMoreData(final FragmentWallBinding viewBinding, RefreshLayout refresh) {
        HttpRequest httpRequest;
        if (landscape) {
            // Advanced before the URL is built, so the first load-more asks for skip=30 and the
            // next for skip=60.
            offset += 30;
            httpRequest = new HttpRequest();
            httpRequest.setUrl("http://so.picasso.adesk.com/v1/search/wallpaper/resource/"+keyword+"?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new");
            httpRequest.build().enqueue(new BodyReader(2) {
                @Override
                public void onResponse(Object body) {
                    // The footer is closed before parsing, so it stops spinning even if decoding
                    // fails.
                    viewBinding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson((String) body, new WallLandscapeMoreBodyTypeToken().getType());
                        // Gson decoded "res" into generic objects, so it is written back to JSON
                        // and decoded again as a map; "wallpaper" is unpacked the same way on the
                        // next line.
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new WallLandscapeMoreResTypeToken().getType());
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new WallLandscapeMoreListTypeToken().getType());
                        listmap.addAll(morelistmap);
                        TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                        // The new rows start where the old list ended: with 30 rows before and 30
                        // added, the size is 60, so the start is 30 and the count is 30.
                        Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // A missing key decodes to null and ends here as a NullPointerException;
                        // offset stays advanced in that case.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Marks this load as failed on the refresh layout.
                    viewBinding.srl.finishLoadMore(false);
                    // step back so the failed page is requested again next time
                    offset -= 30;
                }
            });
        } else {
            // Same paging as the landscape branch, but against the vertical endpoint without the
            // package parameter.
            offset += 30;
            httpRequest = new HttpRequest();
            httpRequest.setUrl("http://so.picasso.adesk.com/v1/search/vertical/resource/"+keyword+"?limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new");
            httpRequest.build().enqueue(new BodyReader(2) {
                @Override
                public void onResponse(Object body) {
                    viewBinding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson((String) body, new WallVerticalMoreBodyTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new WallVerticalMoreResTypeToken().getType());
                        // Vertical pages list their entries under "vertical" rather than
                        // "wallpaper".
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new WallVerticalMoreListTypeToken().getType());
                        listmap.addAll(morelistmap);
                        TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                        Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    viewBinding.srl.finishLoadMore(false);
                    // step back so the failed page is requested again next time
                    offset -= 30;
                }
            });
        }
    }

    /** The refresh body under the name MultiTaskCallback calls. */
    public static void refreshPage(WallFragment fragment, FragmentWallBinding binding, RefreshLayout refresh) {
        fragment.refreshData(binding, refresh);
    }

    /** The load-more body under the name WallRefreshCallback calls. */
    public static void loadMore(WallFragment fragment, FragmentWallBinding binding, RefreshLayout refresh) {
        fragment.loadMoreData(binding, refresh);
    }
}
