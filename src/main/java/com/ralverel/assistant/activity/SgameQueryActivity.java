/*
 * Builds a screen with a collapsing toolbar and a list, matches the status and navigation bar
 * icons to the night mode, and requests the hero list JSON once during setup. The response goes to
 * SgameQueryHeroListReader, which receives this activity. The toolbar's back action is handled by
 * NavigationBackListener. The static onNavigationClick lets outside code reach the private goBack,
 * which calls onBackPressed.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.View;

import http.HttpRequest;
import listener.NavigationBackListener;
import app.util.AppUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivitySgameQueryBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private String[] skin_name;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // None of the bar settings take effect until init() is called, so that call has to stay
        // last.
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.transparentBar();
        barHelper.titleBar(binding.toolbar);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        boolean isLight = !(getResources().getConfiguration().uiMode == 33);
        // Dark icons stay readable on light bars, so dark content is used everywhere except when
        // uiMode is exactly that night value.
        barHelper.statusBarDarkFont(isLight);
        barHelper.navigationBarDarkIcon(isLight);
        barHelper.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("最低战力查询");
        binding.ctl.setSubtitle("查询指定英雄最低战力的地区");
        binding.toolbar.setNavigationOnClickListener(new NavigationBackListener(13, this));
        AppUtils.addItemSpacing(binding.rv, 10);
        // Keeping up to 999 item views cached avoids rebinding rows when scrolling back.
        binding.rv.setItemViewCacheSize(999);
        // Offline, no request is queued, so the list remains empty and is not refilled by anything
        // in this class.
        if (!AppUtils.isNetworkError()) {
            HttpRequest request = androidx.concurrent.futures.LoadingRequest.create(context);
            request.url = "https://pvp.qq.com/web201605/js/herolist.json";
            request.build().enqueue(new SgameQueryHeroListReader(this));
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Static so a listener that only holds the activity can invoke the private goBack.
     */
    public static void onNavigationClick(SgameQueryActivity activity, View view) {
        activity.goBack(view);
    }
}
