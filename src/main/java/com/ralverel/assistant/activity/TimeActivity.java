/*
 * Shows a full-screen clock that stays on: system bars are hidden, the screen is kept awake, and a
 * TimeClockTask is run by a Timer once per second against the activity's TickerView. Tapping the
 * root view shows or hides a control layout whose buttons resize the ticker text and swap the
 * screen's colors. isDarkTheme records which color state is showing, picking both the icon and the
 * direction of the next swap. onDestroy cancels the timer so the task stops when the screen goes
 * away.
 */
package com.ralverel.assistant.activity;

import android.animation.ArgbEvaluator;
import com.ralverel.assistant.R;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityTimeBinding;

import theme.ThemeUtil;

import java.util.Timer;
import java.util.TimerTask;

public class TimeActivity extends BaseActivity<ActivityTimeBinding> {
    /**
     * Owns the background thread that runs the clock task; a cancelled java.util.Timer cannot
     * schedule again, so one instance serves one activity lifetime.
     */
    private final Timer timer = new Timer();
    /**
     * True while the dark icon is shown; the next color tap then takes the first branch of
     * toggleColorTheme.
     */
    private boolean isDarkTheme;
    
    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        // 获取沉浸式状态栏
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.fullScreen(true);
        bar.init();
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The overshoot makes each scrolling digit run slightly past its target before settling.
        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // The ticker scrolls between the characters in this list; others (the colons) change
        // without scrolling.
        binding.tickerView.setCharacterLists("0123456789");
        TimerTask timeTask = new TimeClockTask(this);
        // Delay 0 runs the task immediately, then every 1000 ms measured from the scheduled start,
        // on the timer's thread rather than the UI thread.
        timer.scheduleAtFixedRate(timeTask, 0, 1000);
        
        // 设置隐藏/显示视图的点击监听器
        binding.getRoot().setOnClickListener(this::toggleLayout);
        binding.add.setOnClickListener(this::increaseTextSize);
        binding.minus.setOnClickListener(this::decreaseTextSize);
        binding.color.setOnClickListener(this::toggleColorTheme);
        
        // 设置ColorImage初始图标
        int uiMode = getResources().getConfiguration().uiMode;
        // Only an exact match of normal type plus night-yes counts as night mode; any other uiMode
        // bits send it to the first branch.
        if (uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES)) {
            // 非夜间模式
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_time_dark));
            isDarkTheme = true;
        } else {
            // 夜间模式
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_time_light));
            isDarkTheme = false;
        }
    }

    @Override
    public void onDestroy() {
        // The clock's timer thread stops with the screen.
        timer.cancel();
        super.onDestroy();
    }

    private void toggleLayout(View v) {
        // Must come before the visibility change so the transition captures the starting layout
        // and animates to the new one.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.layout.setVisibility(binding.layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void increaseTextSize(View v) {
        // 增加tickerView的字体大小
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() + 10);
    }

    private void decreaseTextSize(View v) {
        // 减小tickerView的字体大小
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() - 10);
    }

    /**
     * Each branch animates the root background from one theme color to the other and the ticker
     * and text colors the opposite way, so text and background trade colors. The two branches are
     * mirror images.
     */
    private void toggleColorTheme(View v) {
        if (isDarkTheme) {
            // 切换 ColorImage 图标
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_time_light));
            //渐变动画
            var backgroundFade = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background), ThemeUtil.getThemeColor(context, 2130903318, R.color.src_color_primary));
            backgroundFade.setDuration(800);
            // Without ArgbEvaluator the packed color ints would be interpolated as plain numbers,
            // giving wrong in-between colors.
            backgroundFade.setEvaluator(new ArgbEvaluator());
            // With the default repeat count of 0 the animation plays once, so this mode has no
            // visible effect.
            backgroundFade.setRepeatMode(ValueAnimator.RESTART);
            backgroundFade.start();

            // Calls setTextColor(int) on the ticker, fading from the old background color to the
            // former text color's opposite.
            var tickerFade = ObjectAnimator.ofInt(binding.tickerView, "TextColor", ThemeUtil.getThemeColor(context, 2130903318, R.color.src_color_primary), ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background));
            tickerFade.setDuration(800);
            tickerFade.setEvaluator(new ArgbEvaluator());
            tickerFade.setRepeatMode(ValueAnimator.RESTART);
            tickerFade.start();

            var textFade = ObjectAnimator.ofInt(binding.textView, "TextColor", ThemeUtil.getThemeColor(context, 2130903318, R.color.src_color_primary), ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background));
            textFade.setDuration(800);
            textFade.setEvaluator(new ArgbEvaluator());
            textFade.setRepeatMode(ValueAnimator.RESTART);
            textFade.start();

            // 更新状态
            isDarkTheme = false;
        } else {
            // 切换 ColorImage 图标
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_time_dark));
            //渐变动画
            var backgroundFade = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", ThemeUtil.getThemeColor(context, 2130903318, R.color.src_color_primary), ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background));
            backgroundFade.setDuration(800);
            backgroundFade.setEvaluator(new ArgbEvaluator());
            backgroundFade.setRepeatMode(ValueAnimator.RESTART);
            backgroundFade.start();

            var tickerFade = ObjectAnimator.ofInt(binding.tickerView, "TextColor", ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background), ThemeUtil.getThemeColor(context, 2130903318, R.color.src_color_primary));
            tickerFade.setDuration(800);
            tickerFade.setEvaluator(new ArgbEvaluator());
            tickerFade.setRepeatMode(ValueAnimator.RESTART);
            tickerFade.start();

            var textFade = ObjectAnimator.ofInt(binding.textView, "TextColor", ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background), ThemeUtil.getThemeColor(context, 2130903318, R.color.src_color_primary));
            textFade.setDuration(800);
            textFade.setEvaluator(new ArgbEvaluator());
            textFade.setRepeatMode(ValueAnimator.RESTART);
            textFade.start();
            // Set after the animations start so the next tap reverses this swap.
            isDarkTheme = true;
        }
    }
}
