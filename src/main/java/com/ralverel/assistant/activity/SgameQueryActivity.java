package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.HttpRequest;
import json.JsonException;
import json.JsonParser;
import listener.ItemClickListener;
import listener.NavigationBackListener;
import app.util.AppUtils;
import app.util.BodyReader;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.SgameQueryAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivitySgameQueryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for picking a hero whose lowest-power regions are then queried; it loads the same hero
 * list as the info screen.
 */
public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private String[] skin_name;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.ﺯكعض();
        barHelper.فﻍﺥﻙ(binding.toolbar);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        boolean isLight = !(getResources().getConfiguration().uiMode == 33);
        barHelper.ﺝمحﺯ(isLight);
        barHelper.فمضﺝ(isLight);
        barHelper.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("最低战力查询");
        binding.ctl.setSubtitle("查询指定英雄最低战力的地区");
        binding.toolbar.setNavigationOnClickListener(new NavigationBackListener(13, this));
        AppUtils.setRecyclerLayout(binding.rv, 10);
        // A large cache keeps item views bound once created, so scrolling back does not rebind
        // them.
        binding.rv.setItemViewCacheSize(999);
        if (!AppUtils.isNetworkConnected()) {
            HttpRequest request = androidx.concurrent.futures.ufeafufeb5u62aufedd_2.ﻝجﻭق(context);
            request.url = "https://pvp.qq.com/web201605/js/herolist.json";
            request.build().enqueue(new BodyReader(2) {
                @Override
                public void onSuccess(Object result) {
                    String body = (String) result;
                    // The dialog is closed before parsing, so it is closed even when the body
                    // cannot be parsed.
                    AppUtils.loadingDialog.dismiss();
                    try {
                        ArrayList skinList = (ArrayList) new JsonParser().fromJson(
                                body, new WallpaperListTypeToken().type);
                        // This must run before setAdapter so that the change to the filled list
                        // animates.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new SgameQueryAdapter(skinList);
                        adapter.setOnItemClickListener(new ItemClickListener(6, this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Closing the dialog here too means no request outcome leaves it showing.
                    AppUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Static bridge so a listener holding only the activity can trigger back navigation.
     */
    public static void onNavigationClick(SgameQueryActivity activity, View view) {
        activity.goBack(view);
    }
}
