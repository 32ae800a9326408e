/*
 * Shows keyword search results in a pull-to-refresh list and fetches them over HTTP in pages of
 * 20. A refresh sets offset back to zero, asks for the first page and hands the response to
 * HlxAppPageReader. A load-more moves offset forward by 20 and asks for that page. It then parses
 * the "gameapps" array out of the JSON body, appends it to listmap and tells the adapter which
 * positions were inserted. The keyword is held both in a field and in the fragment arguments, and
 * refresh(String) swaps it before starting a new refresh.
 */
package com.ralverel.assistant.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import http.HttpRequest;
import app.util.BodyReader;

import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentHlxAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class HlxAppFragment extends BaseFragment<FragmentHlxAppBinding> {

    /**
     * Search keyword, URL-encoded into the keyword parameter of every request.
     */
    private String string;
    /**
     * Rows gathered so far. Load-more appends each new page here, and getListmap and setListmap
     * expose this list to other code.
     */
    private ArrayList<HashMap<String,Object>> listmap=new ArrayList<>();
    /**
     * The page most recently parsed by load-more. Its size gives the length of the inserted range.
     */
    private ArrayList<HashMap<String,Object>> morelistmap=new ArrayList<>();

    /**
     * Start index of the last page requested. It moves in steps of 20 to match count=20 in the
     * URL.
     */
    private int offset=0;
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding viewBinding, FragmentActivity activity) {
        // Read from the arguments, which a fragment restored by the system gets back.
        string = requireArguments().getString("string");
        // A large cache keeps bound item views offscreen instead of recycling them.
        viewBinding.rv.setItemViewCacheSize(9999);
        viewBinding.srl.setOnRefreshListener(refreshLayout -> {
            // Reset before the request, so the next load-more asks for start=20.
            offset=0;
            HttpRequest request=new HttpRequest();
            request.url="http://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_SESSION_KEY&device_code=%5Bd%5D748319f7-cf43-4372-8a14-a2bee901c562&phone_brand_type=OP&start=0&count=20&keyword="+Uri.encode(string);
            request.client().enqueue(new HlxAppPageReader(this, viewBinding));
        });
        viewBinding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request, so from 0 the first load-more asks for start=20 and the
            // next for start=40.
            offset+=20;
            HttpRequest request=new HttpRequest();
            request.url="http://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_SESSION_KEY&device_code=%5Bd%5D748319f7-cf43-4372-8a14-a2bee901c562&phone_brand_type=OP&start="+offset+"&count=20&keyword="+Uri.encode(string);
            request.client().enqueue(new BodyReader(2) {
                @Override
                public void onSuccess(Object body) {
                    // The indicator is closed as a success once a body arrives, before parsing;
                    // any parse error below is only printed.
                    viewBinding.getRoot().finishLoadMore(true);
                    try {
                        Gson jsonCodec = new Gson();
                        HashMap<String,Object> map = jsonCodec.fromJson(((String)body), new MapTypeToken11().getType());
                        // Round-trips the "gameapps" value through toJson and fromJson to turn
                        // Gson's generic parse into a list of hash maps. If the field is absent,
                        // this yields null, addAll throws NullPointerException, and the catch
                        // absorbs it.
                        morelistmap= (new Gson().fromJson(new Gson().toJson(map.get("gameapps")), new HlxAppMoreListTypeToken().getType()));
                        listmap.addAll(morelistmap);
                        viewBinding.rv.setItemViewCacheSize(listmap.size());
                        // The range starts at the old size: with 20 rows and 20 new ones, the size
                        // becomes 40, so positions 20 to 39 are announced.
                        Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-morelistmap.size(),morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    viewBinding.getRoot().finishLoadMore(false);
                    // roll back the page offset so the same page is requested again
                    offset-=20;
                }
            });
        });
        // Fires the refresh listener once setup is done, so the first page loads without a pull.
        viewBinding.srl.autoRefresh();
    }

    /**
     * Used when the system recreates the fragment; the keyword then comes from the arguments.
     */
    public HlxAppFragment() {
    }

    public HlxAppFragment(String string) {
        this.string = string;
        // Storing the keyword in the arguments as well lets onInitView read it back after
        // recreation.
        setArguments(arguments("string", string));
    }

    public static ArrayList getListmap(HlxAppFragment fragment) {
        return fragment.listmap;
    }

    public static void setListmap(HlxAppFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    /**
     * Changes the field and the arguments together, so a later rebuild sees the new keyword, then
     * refreshes from offset 0.
     */
    public void refresh(String string){
        this.string=string;
        requireArguments().putString("string", string);
        binding.srl.autoRefresh();
    }

}
