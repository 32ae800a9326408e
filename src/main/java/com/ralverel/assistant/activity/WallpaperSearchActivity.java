package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityWallpaperSearchBinding;
import com.ralverel.assistant.fragment.WallFragment;

import java.util.ArrayList;

/**
 * 壁纸搜索: a search word, then its results in two tabs of WallFragment, 横屏 (the "wallpaper"
 * feed, two columns) and 竖屏 (the "vertical" feed, three columns). The tabs are made by the
 * first search; later searches refresh them with the new word.
 */
public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸搜索");
        binding.ctl.setSubtitle("横屏与竖屏高清壁纸");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.edit.setOnEditorActionListener(new EditorActionListener(this, 2));
    }

    public static boolean handleEditorAction(WallpaperSearchActivity activity, TextView textView, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String word = textView.getText().toString().trim();
        if (activity.fragments.isEmpty()) {
            activity.fragments.add(new WallFragment(word, true));
            activity.fragments.add(new WallFragment(word, false));
            activity.binding.viewPager.setOffscreenPageLimit(activity.fragments.size());
            activity.binding.viewPager.setAdapter(new ViewPager2Adapter(activity, activity.fragments));
            new TabLayoutMediator(activity.binding.tab, activity.binding.viewPager,
                    (tab, position) -> tab.setText(position == 0 ? "横屏" : "竖屏")).attach();
        } else {
            for (Fragment fragment : activity.fragments) {
                ((WallFragment) fragment).refresh(word);
            }
        }
        return true;
    }
}
