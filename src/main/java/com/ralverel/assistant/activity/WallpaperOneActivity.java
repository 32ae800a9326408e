/*
 * Shows the wallpaper categories fetched from the adesk category endpoint as a list; a tap opens
 * WallpaperTwoActivity with the category's name and id as the bt and id extras. The request is
 * sent once from initActivity, and only when AppUtils reports no loading in progress. Its callback
 * dismisses AppUtils.dialog on either outcome. On success it unwraps the JSON in three Gson passes
 * and installs the adapter.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.concurrent.futures.LoadingRequest;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.WallpaperOneAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;
import app.util.BodyReader;
import http.HttpRequest;

/** 壁纸大全: the adesk wallpaper categories; a tap lists the category in WallpaperTwoActivity. */
public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸大全");
        binding.ctl.setSubtitle("多种分类高清壁纸");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        AppUtils.addItemSpacing(binding.rv, 10);
        // When AppUtils.isLoading() is true, no request is sent at all and the list stays empty.
        if (!AppUtils.isLoading()) {
            HttpRequest request = LoadingRequest.create(context);
            request.url = "http://service.picasso.adesk.com/v1/vertical/category";
            request.build().execute(new BodyReader(2) {
                @Override
                public void onSuccess(Object result) {
                    AppUtils.dialog.dismiss();
                    try {
                        // The body is read as {"res":{"category":[...]}}, and each level is
                        // reparsed from re-serialized JSON. A missing res gives a null map, so the
                        // next get throws a NullPointerException, which is caught below and leaves
                        // the list unset.
                        HashMap<String, Object> map = new Gson().fromJson((String) result, new WallpaperTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new WallpaperTypeToken().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("category")), new WallpaperListTypeToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter<HashMap<String, Object>> adapter = new WallpaperOneAdapter(listmap);
                        // String.valueOf turns a missing name or id into the text "null" instead
                        // of throwing.
                        adapter.setOnItemClickListener((view, position, item) -> startActivity(new Intent(context, WallpaperTwoActivity.class)
                                .putExtra("bt", String.valueOf(item.get("name")))
                                .putExtra("id", String.valueOf(item.get("id")))));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failure only closes the dialog; the list stays empty and nothing retries.
                    AppUtils.dialog.dismiss();
                }
            });
        }
    }
}
