/*
 * Handles the first page for HlxSqAppFragment. It ends the refresh, parses the body and stores its
 * posts list in the fragment. It then sets a new HlxSqAppAdapter over that list on the
 * RecyclerView with an automatic transition. Item clicks go through a MultiListener that receives
 * this reader and so can reach the fragment field.
 */
package com.ralverel.assistant.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.HlxSqAppAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentHlxAppBinding;

import java.util.HashMap;

import androidx.core.view.inputmethod.MultiListener;
import app.util.BodyReader;

/** The first-page callback of HlxSqAppFragment; its adapter's clicks go to the listener below. */
public final class HlxSqPostPageReader extends BodyReader {
    public final HlxSqAppFragment fragment;
    private final FragmentHlxAppBinding viewBinding;

    public HlxSqPostPageReader(HlxSqAppFragment fragment, FragmentHlxAppBinding viewBinding) {
        super(2);
        this.fragment = fragment;
        this.viewBinding = viewBinding;
    }

    @Override
    public void onSuccess(Object body) {
        // Ended before parsing so the spinner stops even when the body is bad.
        viewBinding.getRoot().finishRefresh(true);
        try {
            HashMap<String,Object> map = new Gson().fromJson((String) body, new HlxSqBodyTypeToken().getType());
            // posts is serialised again and reparsed so the loose map value becomes a typed list.
            HlxSqAppFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(map.get("posts")), new HlxSqPostListTypeToken().getType()));
            // Started before setAdapter so the replacement of rows is animated.
            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
            BaseAdapter hlxAppAdapter = new HlxSqAppAdapter(HlxSqAppFragment.getListmap(fragment));
            hlxAppAdapter.setOnItemClickListener(new MultiListener(11, this));
            viewBinding.rv.setAdapter(hlxAppAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // A null body map makes map.get throw. That and malformed JSON are logged, and the old
            // adapter is kept.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        viewBinding.getRoot().finishRefresh(false);
    }
}
