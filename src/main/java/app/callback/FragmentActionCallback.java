/*
 * Adapts one fragment and its view binding to four callback interfaces: pull-to-refresh, list item
 * clicks, load-more and a player event. Each method casts fragment and binding to its own fixed
 * pair of types and hands off to a static method on that fragment's class. An instance therefore
 * only works for the interfaces whose types match what it was built with.
 */
package app.callback;

import android.view.View;

import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentHotSearchBinding;
import com.ralverel.assistant.databinding.FragmentSniffImageBinding;
import com.ralverel.assistant.databinding.FragmentWallBinding;
import com.ralverel.assistant.fragment.HotSearchFragment;
import com.ralverel.assistant.fragment.SniffImageFragment;
import com.ralverel.assistant.fragment.StickerFragment;

import app.refresh.RefreshListener;

import java.util.HashMap;

/**
 * Shared fragment callback. onRefresh refreshes HotSearchFragment when `type` is 1
 * and PanTwoFragment otherwise; the other callbacks do not depend on `type`.
 */
public final class FragmentActionCallback implements ListenerSet.Event, RefreshListener, BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    /**
     * Only onRefresh reads this, and only the value 1 leads to any action.
     */
    public final int type;
    public final Object fragment;
    public final Object binding;

    public FragmentActionCallback(int type, Object fragment, Object binding) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        // Any value other than 1 falls out of the switch, so the refresh event is not acted on
        // here.
        switch (this.type) {
            case 1:
                HotSearchFragment.refreshPage((HotSearchFragment) this.fragment, (FragmentHotSearchBinding) this.binding, smartRefreshLayout);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Nothing to notify for this event.
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // item must be the clicked row's HashMap. The adapter position is passed after the map.
        SniffImageFragment.showOptionsDialog((SniffImageFragment) this.fragment, (FragmentSniffImageBinding) this.binding, view, (HashMap) item, position);
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        // Casts to StickerFragment with a FragmentWallBinding whatever type holds; both objects
        // must match what the instance was built with.
        StickerFragment.loadMore((StickerFragment) this.fragment, (FragmentWallBinding) this.binding, layout);
    }
}
