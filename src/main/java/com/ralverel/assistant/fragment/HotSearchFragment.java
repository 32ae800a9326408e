/*
 * Shows a hot-search board loaded from a URL passed to the constructor and kept in the fragment
 * arguments under "str". The view setup reads the URL back, configures the list, attaches a
 * FragmentActionCallback of type 1 as the refresh listener and starts a refresh at once. Each
 * refresh checks the network and either enqueues an HTTP request whose response goes to
 * HotSearchBoardReader or ends the refresh as failed.
 */
package com.ralverel.assistant.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentHotSearchBinding;

import http.HttpRequest;

import app.callback.FragmentActionCallback;
import app.util.AppUtils;

public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {

    private String url;

    /**
     * The system re-creates fragments through this no-argument constructor, with the URL then read
     * from the restored arguments.
     */
    public HotSearchFragment() {
    }

    public HotSearchFragment(String url) {
        this.url = url;
        setArguments(arguments("str", url));
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity activity) {
        // Read from the arguments, which a fragment restored by the system gets back.
        url = requireArguments().getString("str");
        // The large cache keeps already-built rows instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.addItemSpacing(binding.rv, 10);
        //设置监听
        binding.srl.setOnRefreshListener(new FragmentActionCallback(1, this, binding));
        // This starts the refresh without a user pull, so the first load runs as soon as the view
        // is set up.
        binding.srl.autoRefresh();
    }

    private void loadData(FragmentHotSearchBinding binding, RefreshLayout refreshLayout) {
        if (!AppUtils.isNetworkError()) {
            //网络请求
            final HttpRequest request = new HttpRequest();
            request.url = this.url;
            // HotSearchBoardReader receives both the fragment and the binding.
            request.build().enqueue(new HotSearchBoardReader(this, binding));
        } else {
            // Passing false ends the refresh as unsuccessful, so the layout does not stay in its
            // refreshing state.
            binding.srl.finishRefresh(false);
        }
    }

    // The refresh listener's body under the name that FragmentActionCallback (type 1) calls.
    public static void refreshPage(HotSearchFragment fragment, FragmentHotSearchBinding binding, RefreshLayout refreshLayout) {
        fragment.loadData(binding, refreshLayout);
    }
}
