/*
 * Handles the first page for HlxAppFragment. It closes the refresh and parses the body. It stores
 * the gameapps list in the fragment, then puts a new HlxAppAdapter over that list on the
 * RecyclerView with an automatic transition. Item clicks are routed through a ForwardingCallback
 * that receives this reader, whose public fragment field exposes the fragment.
 */
package com.ralverel.assistant.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.HlxAppAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentHlxAppBinding;

import java.util.HashMap;

import app.callbacks.ForwardingCallback;
import app.util.BodyReader;

/** The first-page callback of HlxAppFragment; its adapter's clicks go to the listener below. */
public final class HlxAppPageReader extends BodyReader {
    public final HlxAppFragment fragment;
    private final FragmentHlxAppBinding viewBinding;

    public HlxAppPageReader(HlxAppFragment fragment, FragmentHlxAppBinding viewBinding) {
        super(2);
        this.fragment = fragment;
        this.viewBinding = viewBinding;
    }

    @Override
    public void onSuccess(Object body) {
        // Closed before parsing so that a bad body still ends the spinner.
        viewBinding.getRoot().finishRefresh(true);
        try {
            HashMap<String,Object> map = new Gson().fromJson((String) body, new HlxAppBodyTypeToken().getType());
            // The gameapps value is written back to JSON and parsed again to turn it into a typed
            // list.
            HlxAppFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(map.get("gameapps")), new HlxAppListTypeToken().getType()));
            // The transition begins before setAdapter so that the swap of rows is animated.
            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
            BaseAdapter hlxAppAdapter = new HlxAppAdapter(HlxAppFragment.getListmap(fragment));
            hlxAppAdapter.setOnItemClickListener(new ForwardingCallback(6, this));
            viewBinding.rv.setAdapter(hlxAppAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // An empty body parses to a null map and map.get then throws. That and malformed JSON
            // are only logged, and the previous adapter stays.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        viewBinding.getRoot().finishRefresh(false);
    }
}
