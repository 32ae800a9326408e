/*
 * Sets up the avatar screen with a transparent title bar and four tabs, one per avatar kind. The
 * kinds table fills two lists in step: items, whose "name" is the label configureTab reads, and
 * fragments, whose order sets the pages. Index i of both lists is therefore the same kind.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityAvatarBinding;
import com.ralverel.assistant.fragment.AvatarFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 我要个性网(头像): one tab per kind of avatar set, each a list page of sets. */
public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {
    /**
     * One map per kind, holding "name" (the tab label) and "type" (the code handed to the
     * fragment); filled once in initActivity, in tab order.
     */
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("我要个性网");
        binding.ctl.setSubtitle("头像");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each row is {label, code}, and a new row adds a tab and a page; e.g. {"动漫", "katong"}
        // becomes tab 3 with AvatarFragment("katong").
        String[][] kinds = {{"女生", "nv"}, {"男生", "nan"}, {"情侣", "qinglv"}, {"动漫", "katong"}};
        for (String[] kind : kinds) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("name", kind[0]);
            item.put("type", kind[1]);
            items.add(item);
            fragments.add(new AvatarFragment(kind[1]));
        }
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // Every kind stays created, so a page built while the tabs scroll keeps its first load.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        new TabLayoutMediator(binding.tab, binding.viewPager, new TabConfigurator(items, 0)).attach();
    }

    /**
     * Reads "name" from items at the tab's position; each element is cast to HashMap, and position
     * must be below items.size().
     */
    public static void configureTab(List items, TabLayout.Tab tab, int position) {
        tab.setText(String.valueOf(((HashMap) items.get(position)).get("name")));
    }
}
