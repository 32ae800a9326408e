/*
 * Runs a search screen whose tabs are created on the first search and refreshed with each later
 * word. Subclasses set title and titles in an initializer and override createFragments to change
 * the sources. The editor listener trims the typed word and passes it to search. search either
 * builds the pager, tabs and fragments, or calls refresh on each known fragment type.
 */
package com.ralverel.assistant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.callbacks.RefreshListener;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPanBinding;
import com.ralverel.assistant.fragment.HlxAppFragment;
import com.ralverel.assistant.fragment.HlxSqAppFragment;
import com.ralverel.assistant.fragment.PanFourFragment;
import com.ralverel.assistant.fragment.PanOneFragment;

import java.util.ArrayList;

/**
 * 网盘搜索: a word typed in the search box goes to one tab per search source. The first word
 * creates the tabs; later words refresh them.
 */
public class PanActivity extends BaseActivity<ActivityPanBinding> {
    protected String title = "网盘搜索";
    protected String[] titles = {"网盘一", "网盘二"};
    /**
     * Stays null until the first search; search uses this to tell creating apart from refreshing.
     */
    private ArrayList<Fragment> fragments;

    protected ArrayList<Fragment> createFragments(String word) {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new PanOneFragment(word));
        list.add(new PanFourFragment(word));
        return list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle(title);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            String word = String.valueOf(binding.searchEdit.getText()).trim();
            // Returning false for other actions or for an empty word leaves the event to the
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(word)) {
                return false;
            }
            search(word);
            return true;
        });
    }

    private void search(String word) {
        if (fragments == null) {
            fragments = createFragments(word);
            binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
            // A limit equal to the tab count keeps every tab's page alive instead of recreating it
            // as the user swipes.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            new TabLayoutMediator(binding.tab, binding.viewPager, new RefreshListener(0, this)).attach();
            return;
        }
        // Only the four listed fragment types get the new word; a fragment of any other type keeps
        // its old results.
        for (Fragment fragment : fragments) {
            if (fragment instanceof PanOneFragment) {
                ((PanOneFragment) fragment).refresh(word);
            } else if (fragment instanceof PanFourFragment) {
                ((PanFourFragment) fragment).refresh(word);
            } else if (fragment instanceof HlxAppFragment) {
                ((HlxAppFragment) fragment).refresh(word);
            } else if (fragment instanceof HlxSqAppFragment) {
                ((HlxSqAppFragment) fragment).refresh(word);
            }
        }
    }

    /**
     * Sets a tab's text by position, so titles needs an entry for each fragment or this throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void configureTab(PanActivity activity, TabLayout.Tab tab, int position) {
        tab.setText(activity.titles[position]);
    }
}
