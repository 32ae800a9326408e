/*
 * Shows a detail screen titled with the intent's "name" extra and fetches the intent's "url" extra
 * through a loading request. The response goes to an AvatarDetailsSetReader bound to this
 * activity. All setup happens in initActivity: the system bars, the toolbar, list spacing and
 * caching, and then the request.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.concurrent.futures.LoadingRequest;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.AvatarDetailsAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityAvatarDetailsBinding;

import app.util.AppUtils;
import app.util.BodyReader;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class AvatarDetailsActivity extends BaseActivity<ActivityAvatarDetailsBinding> {

  private HashMap<String, Object> map = new HashMap<>();
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
  private ArrayList<String> list = new ArrayList<>();

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar.with(this)
              .transparentBar()
              .titleBar(binding.toolbar)
              .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
              .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
         .init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(getIntent().getStringExtra("name"));
    binding.ctl.setSubtitle("");
    binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    AppUtils.addItemSpacing(binding.rv, 0xa);
    // A cache of 999 keeps that many off-screen rows built, so scrolling back does not rebind
    // them.
    binding.rv.setItemViewCacheSize(999);
    HttpRequest r =
        LoadingRequest.create(context);
    // The URL is assigned before build(), because execute runs on the built request.
    r.url = getIntent().getStringExtra("url");
    r.build().execute(
        new AvatarDetailsSetReader(this));
  }
  /**
   * The toolbar's navigation icon takes the same path as the system back key.
   */
  private void onBackClick(View v) {
    onBackPressed();
  }
}
