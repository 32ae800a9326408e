/*
 * Hosts a sticker search: each search action on the edit box takes the trimmed word and either
 * creates the StickerFragment in R.id.frame or passes the word to the existing one through
 * refresh. The fragment field is the shared state: it is null until the first search and then
 * reused, and onRefreshLayout reads it to page further.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityStickerSearchBinding;
import com.ralverel.assistant.fragment.StickerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 表情包搜索: the search box; the word's stickers are paged by the StickerFragment it hosts, made by
 * the first search and refreshed with the word of each later one.
 */
public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {
    public StickerFragment fragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("表情包搜索");
        binding.ctl.setSubtitle("海量表情包");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.edit.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the IME search action is handled; returning false leaves other actions to the
            // default handling, while true consumes the search.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String word = textView.getText().toString().trim();
            // commitNow runs the replace at once, so the fragment is attached before the listener
            // returns; later searches reuse it rather than stacking new fragments.
            if (fragment == null) {
                fragment = new StickerFragment(word);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitNow();
            } else {
                fragment.refresh(word);
            }
            return true;
        });
    }

    /** The next 100 of the hosted grid (MultiListener's load-more case). */
    public static void onRefreshLayout(StickerSearchActivity activity, SmartRefreshLayout refreshLayout) {
        // Precondition: a search must have run first, because fragment and its binding are read
        // directly and a null fragment throws NullPointerException.
        StickerFragment.loadMore(activity.fragment, activity.fragment.binding, refreshLayout);
    }
}
