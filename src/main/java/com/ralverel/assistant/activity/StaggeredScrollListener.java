/*
 * On every scroll-state change (idle, dragging or settling), runs the superclass handler and then
 * clears the staggered grid's item-to-span mapping. Clearing the mapping requests a fresh layout.
 */
package com.ralverel.assistant.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Must be the layout manager of the RecyclerView this listener is added to, or the reset hits
     * another grid.
     */
    public final StaggeredGridLayoutManager manager;

    public StaggeredScrollListener(StaggeredGridLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.manager.invalidateSpanAssignments();
    }
}
