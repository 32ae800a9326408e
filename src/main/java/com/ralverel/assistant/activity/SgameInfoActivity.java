/*
 * Sets up a screen with a collapsing toolbar and a list, styles the system bars to match the
 * current night mode, and fetches the hero list JSON once at start-up. The response goes to
 * SgameInfoHeroListReader, which is given this activity. Back navigation is wired through
 * BackClickListener. The static onNavigationClick forwards to the private goBack, so code outside
 * the class can trigger onBackPressed.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.View;

import handler.BackClickListener;
import http.HttpRequest;
import app.util.AppUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivitySgameQueryBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameInfoActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private String[] skin_name;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The helper only applies the collected settings when init() runs, so every setter below
        // must come before that call.
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.transparentBar();
        barHelper.titleBar(binding.toolbar);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        boolean isLight = !(getResources().getConfiguration().uiMode == 33);
        // Dark icons suit light backgrounds, so both bars get dark content unless uiMode equals
        // exactly that night value.
        barHelper.statusBarDarkFont(isLight);
        barHelper.navigationBarDarkIcon(isLight);
        barHelper.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("一图识英雄");
        binding.ctl.setSubtitle("一张图带你认识王者英雄");
        binding.toolbar.setNavigationOnClickListener(new BackClickListener(10, this));
        AppUtils.addItemSpacing(binding.rv, 10);
        // A cache this large keeps nearly every created row bound instead of recycling it.
        binding.rv.setItemViewCacheSize(999);
        // With no network the request is skipped and the list stays empty; nothing in this class
        // retries later.
        if (!AppUtils.isNetworkError()) {
            HttpRequest request = androidx.concurrent.futures.LoadingRequest.create(context);
            request.url = "https://pvp.qq.com/web201605/js/herolist.json";
            request.build().enqueue(new SgameInfoHeroListReader(this));
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * A static entry point lets a listener holding the activity reach the private goBack.
     */
    public static void onNavigationClick(SgameInfoActivity activity, View view) {
        activity.goBack(view);
    }
}
