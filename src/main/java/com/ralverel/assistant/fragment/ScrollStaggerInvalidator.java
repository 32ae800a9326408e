/*
 * On every scroll state change, tells the given staggered grid layout manager to drop its cached
 * item-to-span mapping and lay out again.
 */
package com.ralverel.assistant.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ScrollStaggerInvalidator extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;

    public ScrollStaggerInvalidator(StaggeredGridLayoutManager manager) {
        this.layoutManager = manager;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // Runs for every new state, idle included, after the superclass handler.
        layoutManager.invalidateSpanAssignments();
    }
}
