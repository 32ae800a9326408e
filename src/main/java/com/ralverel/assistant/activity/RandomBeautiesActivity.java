/*
 * Plays a randomly chosen video fetched from a web API and lets the user queue that video for
 * download. initActivity styles the bars and toolbar and attaches an ExoPlayer-backed controller
 * to the video view. It then calls getVideo, which releases the current player, requests a JSON
 * body and passes its "data" field to the video view as the new source. The same value is kept in
 * url, which handleAddDownloadClick passes to Aria as a download task before showing a snackbar.
 * Lifecycle callbacks pause, resume and release the player, and back leaves full screen before it
 * closes the screen.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.concurrent.futures.LoadingRequest;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityRandomBeautiesBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import xyz.doikki.videocontroller.StandardVideoController;
import theme.ThemeUtil;
import app.util.AppUtils;
import app.util.BodyReader;
import app.util.FileUtils;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {
    private StandardVideoController controller;
    /**
     * Last video address taken from a response, or null before any success. If the response lacks
     * "data", String.valueOf turns the missing value into the text "null", so the field is no
     * longer null.
     */
    private String url;

    /**
     * Does nothing while AppUtils.isLoading() is true, so no second request starts from here in
     * that state.
     */
    private void getVideo() {
        if (!AppUtils.isLoading()) {
            ((ActivityRandomBeautiesBinding) binding).videoview.release();
            HttpRequest request = LoadingRequest.create(context);
            request.url = "https://v2.api-m.com/api/meinv";
            // The request runs asynchronously, and its outcome arrives in one of the two
            // BodyReader callbacks below.
            request.build().enqueue(new BodyReader(2) {
                @Override
                public final void onSuccess(Object result) {
                    String body = (String) result;
                    // The dialog is dismissed on both the success and failure paths, so neither
                    // outcome leaves it showing.
                    AppUtils.loadingDialog.dismiss();
                    try {
                        // Malformed JSON throws JsonSyntaxException. Gson returns null for an
                        // empty body, so the m.get call then throws NullPointerException, and the
                        // catch covers both.
                        HashMap<String, Object> m = (HashMap<String, Object>) new Gson().fromJson(body, new MapTypeToken().getType());
                        // Stored before playback starts so the download button queues the clip
                        // that is now playing.
                        url = String.valueOf(m.get("data"));
                        ((ActivityRandomBeautiesBinding) binding).videoview.setUrl(String.valueOf(m.get("data")));
                        ((ActivityRandomBeautiesBinding) binding).videoview.start();
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // A parse failure is only logged, leaving the player released and url at
                        // its previous value.
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(Exception error) {
                    AppUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    private void handleFinishClick(View v) {
        finish();
    }

    private void handleRandomVideoClick(View v) {
        getVideo();
    }

    /**
     * Static entry that forwards to the given activity's download-list handler.
     */
    public static void onActionClick(RandomBeautiesActivity activity, View v) {
        activity.handleDownloadListClick(v);
    }

    private void handleDownloadListClick(View v) {
        // The clicked view is shared under the name "transition". The cast requires context to be
        // an Activity instance.
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) context, v, "transition");
        startActivity(new Intent(context, DownloadActivity.class), transitionActivityOptions.toBundle());
    }

    private void handleAddDownloadClick(View v) {
        // Until a video has been loaded there is nothing to download.
        if (url == null) {
            return;
        }
        // Builds the Aria task without permission or path-occupancy checks. The name comes from
        // the current time, so a video added at 14:05:09 becomes Video-14-05-09.mp4, and two adds
        // within the same second get the same path.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField("视频")
                .setFilePath(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4")
                .create();
        // Anchoring to the bottom panel keeps the snackbar above it rather than over it.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(((ActivityRandomBeautiesBinding) binding).bottom);
        snackbar.setAction("前往", new ActivityClickListener2(10, this));
        snackbar.show();
    }

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(Bundle _savedInstanceState) {
        // Dark status-bar font and navigation icons are used whenever uiMode differs from 33.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(((ActivityRandomBeautiesBinding) binding).toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        ((ActivityRandomBeautiesBinding) binding).toolbar.setTitle("随机美女视频");
        ((ActivityRandomBeautiesBinding) binding).toolbar.setSubtitle("随机播放一个美女视频");
        setSupportActionBar(((ActivityRandomBeautiesBinding) binding).toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull guards an action
        // bar that should exist.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ((ActivityRandomBeautiesBinding) binding).toolbar.setNavigationOnClickListener(v -> handleFinishClick(v));
        // The bottom panel takes the theme's colorBackground, falling back to the app's background
        // color resource.
        AppUtils.setViewBackground(context, ((ActivityRandomBeautiesBinding) binding).bottom, ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background));
        AppUtils.setCornerRadius(((ActivityRandomBeautiesBinding) binding).bottom, 10);

        ((ActivityRandomBeautiesBinding) binding).videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        ((ActivityRandomBeautiesBinding) binding).videoview.setVideoController(controller); //设置控制器
        // A first video is fetched as soon as the screen opens, with no tap needed.
        getVideo();

        ((ActivityRandomBeautiesBinding) binding).button1.setOnClickListener(v -> handleRandomVideoClick(v));
        ((ActivityRandomBeautiesBinding) binding).button2.setOnClickListener(v -> handleAddDownloadClick(v));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // Outside full screen, back finishes with the shared-element transition. In full screen,
        // it forces portrait and exits full screen but keeps the activity open.
        if (!((ActivityRandomBeautiesBinding) binding).videoview.isFullScreen()) {
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && ((ActivityRandomBeautiesBinding) binding).videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((ActivityRandomBeautiesBinding) binding).videoview.stopFullScreen();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releasing here frees the player when the screen is destroyed.
        super.onDestroy();
        ((ActivityRandomBeautiesBinding) binding).videoview.release();
    }

    @Override
    public void onPause() {
        // Playback pauses when the screen leaves the foreground and resumes in onResume.
        super.onPause();
        ((ActivityRandomBeautiesBinding) binding).videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityRandomBeautiesBinding) binding).videoview.resume();
    }
}
