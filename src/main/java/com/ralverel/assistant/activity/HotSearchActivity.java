/*
 * Builds one tab per hot-search board listed in assets/hot_search.json, which is read once on the
 * main thread. Each entry's "url" goes to its HotSearchFragment, and its "title" is what
 * configureTab shows. Entry i, page i and tab i come from the same board.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityHotSearchBinding;
import com.ralverel.assistant.fragment.HotSearchFragment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热搜榜单: one tab per board of the settings shipped in assets/hot_search.json (title and url),
 * each page a HotSearchFragment of that url.
 */
public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ArrayList<HashMap<String, Object>> boards;
        try (Reader reader = new InputStreamReader(getAssets().open("hot_search.json"), StandardCharsets.UTF_8)) {
            boards = new Gson().fromJson(reader, new ListMapTypeToken().getType());
        } catch (IOException e) {
            // An unreadable asset stops the screen with an IllegalStateException instead of
            // showing no tabs.
            throw new IllegalStateException("assets/hot_search.json cannot be read", e);
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (HashMap<String, Object> board : boards) {
            // A board without "url" passes the text "null", because String.valueOf turns a null
            // into that.
            fragments.add(new HotSearchFragment(String.valueOf(board.get("url"))));
        }
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // Every board stays created, so a page built while the tabs scroll keeps its first load.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        new TabLayoutMediator(binding.tab, binding.viewPager, new TabConfigurator(boards, 1)).attach();
    }

    /**
     * Casts each element to Map, and i must be a valid index into items; a missing "title" shows
     * as "null".
     */
    public static void configureTab(List items, TabLayout.Tab tab, int i) {
        tab.setText(String.valueOf(((Map) items.get(i)).get("title")));
    }
}
