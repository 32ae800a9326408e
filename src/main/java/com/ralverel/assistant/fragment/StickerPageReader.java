/*
 * Turns the first page of a sticker search into the fragment's sticker grid. The constructor
 * builds the long-tap host from the fragment's activity, which must be a StickerSearchActivity or
 * the cast throws. On success the refresh indicator is ended first. The body is then parsed with
 * Gson into the fragment's sticker list, and a fresh StickerAdapter over that list gets its tap
 * and long-tap callbacks and is set on a two-column staggered grid. On failure only the refresh is
 * ended, marked unsuccessful.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.activity.StickerSearchActivity;
import com.ralverel.assistant.activity.StickerSearchLongTapHost;
import com.ralverel.assistant.adapter.StickerAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentWallBinding;

import app.callback.ActivityClickCallback;
import app.callbacks.RefreshListener;
import app.util.BodyReader;

/**
 * StickerFragment's reader of a word's first page ([{path,width,height}]): a new grid whose taps
 * open the sticker dialog (ActivityClickCallback) and whose long taps open the host's
 * (RefreshListener).
 */
public class StickerPageReader extends BodyReader {
    public final StickerFragment fragment;
    public final StickerSearchLongTapHost host;
    private final FragmentWallBinding binding;

    public StickerPageReader(StickerFragment fragment, FragmentWallBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
        // requireActivity throws if the fragment is not attached, so the reader must be created
        // while it is.
        host = new StickerSearchLongTapHost((StickerSearchActivity) fragment.requireActivity());
    }

    @SuppressLint({"SimpleDateFormat"})
    @Override
    public final void onSuccess(Object obj) {
        String body = (String) obj;
        // The refresh is marked successful before parsing, so a body that fails to parse still
        // stops the spinner.
        binding.srl.finishRefresh(true);
        Gson gson = new Gson();
        try {
            StickerFragment.setStickerList(fragment, gson.fromJson(body, new ListTypeToken01().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new StickerAdapter(StickerFragment.getStickerList(fragment));
            adapter.setOnItemClickListener(new ActivityClickCallback(4, this));
            adapter.setOnItemLongClickListener(new RefreshListener(0, host));
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE keeps the manager from moving items on its own to close column
            // gaps; the scroll listener added next is given this same manager.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rv.addOnScrollListener(new ScrollStaggerInvalidator(layoutManager));
            binding.rv.setLayoutManager(layoutManager);
            binding.rv.setItemAnimator(new DefaultItemAnimator());
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // A malformed body or a null met along the way is only logged, and no step after the
            // failing one runs.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }
}
