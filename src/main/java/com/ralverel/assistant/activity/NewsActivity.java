/*
 * Shows a daily news briefing in a collapsing toolbar layout. On start, if the network is
 * available, it fetches one JSON response whose "data" object supplies two images, a list of news
 * lines, a date and a closing line. That parsed object is kept in map, which the save-picture menu
 * item later reads to queue the "image" URL with the Aria downloader. A two-button toggle switches
 * between the linear1 and linear2 panels.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityNewsBinding;

import http.HttpRequest;
import ui.LayoutTransitions;
import app.util.AppUtils;
import app.util.BodyReader;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    /**
     * Shared between the response callback and the menu handler; it stays the empty initial map
     * until a response parses, so "image" is absent and no download is queued.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar text and navigation icons are requested whenever the whole uiMode value
        // differs from 33, not a masked bit of it.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("每日早报");
        binding.ctl.setSubtitle("每天60秒读懂世界");
        binding.toolbar.setNavigationOnClickListener((v -> {
            onBackPressed();
        }));
        AppUtils.setCornerRadius(binding.linear, 10);
        // With a network error no request is made, so the views keep their layout defaults and map
        // stays empty.
        if (!AppUtils.isNetworkError()) {
            HttpRequest request = androidx.concurrent.futures.LoadingRequest.create(context);
            request.url = "http://excerpt.rubaoo.com/toolman/getMiniNews";
            request.build().enqueue(new BodyReader(2) {
                @Override
                public void onFailure(Exception e) {
                    AppUtils.loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(Object body) {
                    AppUtils.loadingDialog.dismiss();
                    try {
                        // Two-stage parse: the body becomes a map, then its "data" entry is
                        // written back to JSON and parsed again. For example,
                        // {"data":{"date":…,"news":[…]}} leaves map holding only the date, news
                        // and sibling keys.
                        map = new Gson().fromJson((String) body, new NewsResponseMapTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("data")), new NewsDataMapTypeToken().getType());
                        Glide.with(context).load(map.get("head_image")).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.img);
                        Glide.with(context).load(map.get("image")).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
                        // Started before the texts change so the size changes they cause are
                        // animated.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // The "news" entry takes the same JSON round trip to become a string list;
                        // if it is absent, the list is null and toArray throws into the catch
                        // below.
                        String[] news = ((ArrayList<String>) new Gson().fromJson(new Gson().toJson(map.get("news")), new NewsStringListTypeToken().getType())).toArray(new String[0]);
                        StringBuilder text = new StringBuilder();
                        // Each item is followed by a blank line, so ["a","b"] becomes
                        // "a\n\nb\n\n", trailing break included.
                        for (String string : news) {
                            text.append(string);
                            text.append("\n\n");
                        }
                        binding.news.setText(text.toString());
                        binding.name.setText("每天60秒读懂世界");
                        binding.date.setText((CharSequence) map.get("date"));
                        binding.weiyu.setText((CharSequence) map.get("weiyu"));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Only check events act: the newly checked button shows its panel and hides the other,
        // while the previous button's uncheck event passes through both branches.
        binding.toggle.addOnButtonCheckedListener(((group, checkedId, isChecked) -> {
            if (checkedId == R.id.button1) {
                if (isChecked) {
                    LayoutTransitions.begin(binding.getRoot());
                    binding.linear1.setVisibility(View.VISIBLE);
                    binding.linear2.setVisibility(View.GONE);
                }
            }
            if (checkedId == R.id.button2) {
                if (isChecked) {
                    LayoutTransitions.begin(binding.getRoot());
                    binding.linear1.setVisibility(View.GONE);
                    binding.linear2.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Id 0 is the item added in onCreateOptionsMenu.
        if (menuItem.getItemId() == 0) {
            // Until a briefing has been read there is no picture to save.
            if (map == null || map.get("image") == null) {
                return super.onOptionsItemSelected(menuItem);
            }
            // Queues an Aria HTTP download from map's "image" entry, storing the URL in the extend
            // field. The file name carries a millisecond timestamp, so successive saves get
            // distinct paths under the app-named picture folder.
            DownloadReceiver receiver = Aria.download(context);
            ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(map, "image", receiver))
                    .ignoreFilePathOccupy()
                    .setExtendField(String.valueOf(map.get("image")))
                    .setFilePath(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/图片/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                    .create();
            // Its action opens DownloadActivity.
            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                    .setAction("前往", v -> startActivity(new Intent(context, DownloadActivity.class)))
                    .show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the save item as a toolbar icon rather than in the overflow
        // menu.
        menu.add(0, 0, 0, "保存图片").setIcon(R.drawable.ic_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


}
