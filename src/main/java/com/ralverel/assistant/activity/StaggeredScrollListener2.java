/*
 * Each time the RecyclerView's scroll state changes, calls the superclass and then resets the
 * staggered grid's span assignments. The reset requests a new layout.
 */
package com.ralverel.assistant.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener2 extends RecyclerView.OnScrollListener {
    /**
     * Grid whose mapping is cleared; it should be the one managing the observed RecyclerView.
     */
    public final StaggeredGridLayoutManager manager;

    public StaggeredScrollListener2(StaggeredGridLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.manager.invalidateSpanAssignments();
    }
}
