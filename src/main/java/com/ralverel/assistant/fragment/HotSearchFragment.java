package com.ralverel.assistant.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.assistant.adapter.HotSearchAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentHotSearchBinding;

import http.HttpRequest;

import app.callback.ActivityClickCallback;
import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hot-search list whose source URL is passed in; pull-to-refresh reloads it.
 */
public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {

    private String str;

    public HotSearchFragment(String str) {
        this.str = str;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity activity) {
        // A cache this large keeps every row built after the first bind, so items never rebind
        // while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.configRecyclerView(binding.rv, 10);
        //设置监听
        binding.srl.setOnRefreshListener(refreshLayout -> loadData(binding, refreshLayout));
        // Runs the refresh listener at once, so the first load goes through loadData as well.
        binding.srl.autoRefresh();
    }

    private void loadData(FragmentHotSearchBinding binding, RefreshLayout refreshLayout) {
        // With no network the request is skipped, but the refresh is still finished as failed so
        // the spinner stops.
        if (!AppUtils.isNetworkError()) {
            //网络请求
            final HttpRequest request1 = new HttpRequest();
            request1.url = this.str;
            request1.build().enqueue(new BodyReader(2) {
                @SuppressWarnings("unchecked")
                @Override
                public final void onSuccess(Object info) {
                    // The refresh ends as successful before parsing, so malformed JSON only leaves
                    // the old list in place.
                    binding.srl.finishRefresh(true);
                    try {
                        HashMap<String, Object> map = new Gson().fromJson((String) info, new UrlSpan().getType());
                        // Data is re-serialised and parsed again to turn the loosely typed "data"
                        // value into a list of string maps.
                        ArrayList<HashMap<String, String>> listMap = new Gson().fromJson(new Gson().toJson(map.get("data")), new ListTypeToken13().getType());
                        // Animates the swap from the old adapter to the new one.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // Each refresh builds a new adapter instead of updating the old one.
                        final HotSearchAdapter adapter = new HotSearchAdapter(listMap);
                        adapter.setOnItemClickListener(new ActivityClickCallback(3, this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onError(Exception err) {
                    binding.srl.finishRefresh(false);
                }
            });
        } else {
            binding.srl.finishRefresh(false);
        }
    }
}
