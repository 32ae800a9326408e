package com.ralverel.assistant;

import androidx.fragment.app.Fragment;

import com.ralverel.assistant.fragment.HlxAppFragment;
import com.ralverel.assistant.fragment.HlxSqAppFragment;

import java.util.ArrayList;

/** 葫芦侠搜索: the search screen of PanActivity with the app search and the post search as tabs. */
public class HlxSearchActivity extends PanActivity {
    {
        // The instance initializer runs before initActivity, so the title and tab names are set in
        // time.
        title = "葫芦侠搜索";
        titles = new String[]{"软件", "帖子"};
    }

    @Override
    protected ArrayList<Fragment> createFragments(String word) {
        ArrayList<Fragment> list = new ArrayList<>();
        // The order must match titles: 软件 first, then 帖子.
        list.add(new HlxAppFragment(word));
        list.add(new HlxSqAppFragment(word));
        return list;
    }
}
