/*
 * Shows one avatar category as a three-column grid titled with the route's "name". Every
 * pull-to-refresh, including the automatic first one, requests the route's "url" again through
 * AvatarTwoCategoryReader. That reader fills listmap and the grid and ends the refresh.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityAvatarTwoBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;
import http.HttpRequest;

/**
 * The avatars of one category, opened through the route
 * https://images.example/avatar_two?url=<category items>&name=<category>: a refreshable grid of the
 * avatars the "url" answers, titled with "name".
 */
public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {
    /**
     * Replaced by the reader on each successful load, not appended to.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        // getData() must be non-null here, so the screen expects to be opened through the route.
        binding.ctl.setTitle(getIntent().getData().getQueryParameter("name"));
        binding.ctl.setSubtitle("头像大全");
        binding.toolbar.setNavigationOnClickListener(view -> onActionClick(this, view));
        AppUtils.addItemSpacing(binding.rv, 10);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Only refresh is offered, because the whole category arrives in one answer.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(layout -> handleRefresh(this, binding.srl));
        // Starts the first load without waiting for a pull.
        binding.srl.autoRefresh();
    }

    public static void onActionClick(AvatarTwoActivity activity, View view) {
        activity.onBackPressed();
    }

    /** Reloads the whole category from the route's "url". */
    public static void handleRefresh(AvatarTwoActivity activity, SmartRefreshLayout refreshLayout) {
        // refreshLayout is not used here; the reader calls finishRefresh itself on success or
        // failure.
        HttpRequest request = new HttpRequest();
        request.url = activity.getIntent().getData().getQueryParameter("url");
        request.build().enqueue(new AvatarTwoCategoryReader(activity));
    }
}
