/*
 * Lists recent Bing daily pictures in a RecyclerView inside a pull-to-refresh layout. Each
 * refresh, including the automatic one on start, fetches the picture list and hands the response
 * to PictureBingListReader along with this activity.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPictureBingBinding;

import http.HttpRequest;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PictureBingActivity extends BaseActivity<ActivityPictureBingBinding> {

    HashMap<String, Object> map = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Bing每日一图");
        binding.ctl.setSubtitle("最近七天必应每日一图");
        binding.toolbar.setNavigationOnClickListener((v -> {
            onBackPressed();
        }));
        AppUtils.setCornerRadius(binding.rv, 10);
        // Keeps up to 999 item views cached off screen, so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // With a network error nothing is requested.
            if (!AppUtils.isNetworkError()) {
                HttpRequest request = new HttpRequest();
                request.url = "https://api.oioweb.cn/api/bing";
                request.build().enqueue(new PictureBingListReader(this));
            }
        });
        // Fires the refresh listener once on open, which performs the first load.
        binding.srl.autoRefresh();
    }
}
