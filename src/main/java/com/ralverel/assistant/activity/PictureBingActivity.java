package com.ralverel.assistant.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.PictureBingAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityPictureBingBinding;

import http.HttpRequest;
import ui.ClickHandler;
import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a list of recent Bing daily images, loaded each time the user pulls to refresh.
 */
public class PictureBingActivity extends BaseActivity<ActivityPictureBingBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.ﺯكعض();
        immersionBar.فﻍﺥﻙ(binding.toolbar);
        immersionBar.ﺝمحﺯ(getResources().getConfiguration().uiMode != 33);
        immersionBar.فمضﺝ(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Bing每日一图");
        binding.ctl.setSubtitle("最近七天必应每日一图");
        binding.toolbar.setNavigationOnClickListener((v -> {
            onBackPressed();
        }));
        AppUtils.setRoundCorner(binding.rv, 10);
        // Keeps up to 999 item views cached, so scrolling back does not rebind items.
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            if (!AppUtils.isNetworkAvailable()) {
                HttpRequest request = new HttpRequest();
                request.url = "https://api.oioweb.cn/api/bing";
                request.build().enqueue(new BodyReader(2) {
                    @Override
                    public void onFailure(Exception e) {
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(Object body) {
                        // The refresh indicator is stopped before parsing, so it ends even when
                        // parsing throws.
                        binding.srl.finishRefresh(true);
                        try {
                            map = new Gson().fromJson((String) body, new MapTypeToken5().type);
                            // The "result" entry is turned back into JSON and read as a list of
                            // maps, one map per image.
                            listmap = new Gson().fromJson(new Gson().toJson(map.get("result")), new ListMapTypeToken().type);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // Each refresh builds a new adapter, which replaces the previous list
                            // entirely.
                            BaseAdapter adapter = new PictureBingAdapter(listmap);
                            adapter.setOnItemClickListener(new ClickHandler(5, this));
                            binding.rv.setLayoutManager(new LinearLayoutManager(context));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Starts a refresh when the screen opens, which runs the listener above.
        binding.srl.autoRefresh();
    }
}
