package com.ralverel.assistant.activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.databinding.FragmentVxatApkBinding;
import com.ralverel.assistant.fragment.VxatApkFragment;

import refresh.LoadMoreCallback;
import refresh.RefreshCallback;
import refreshapi.RefreshLayoutApi;

/**
 * Serves two unrelated screens. A refresh expects an image activity with a String, and a load-more
 * expects the fragment with its binding, so each instance works only for the callback it was built
 * for.
 */
public final class VxatApkRefreshListener implements RefreshCallback, LoadMoreCallback {
    public final Object owner;
    public final Object target;

    public VxatApkRefreshListener(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        SgameImageActivity.refreshImages((SgameImageActivity) this.owner, (String) this.target, layout);
    }

    @Override
    public final void loadMore(RefreshLayoutApi layout) {
        VxatApkFragment.loadMoreApks((VxatApkFragment) this.owner, (FragmentVxatApkBinding) this.target, layout);
    }
}
