/*
 * Reads the first page for MusicThreeFragment, where the body is an object whose result object
 * holds a songs list, such as {"result":{"songs":[...]}}. Each level is serialised again and
 * reparsed to get typed maps. The songs are stored in the fragment, and a new MusicThreeAdapter
 * over them is set on the RecyclerView with an automatic transition.
 */
package com.ralverel.assistant.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.MusicThreeAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentMusicThreeBinding;

import java.util.HashMap;

import app.callbacks.ForwardingCallback;
import app.util.BodyReader;

/** The first-page callback of MusicThreeFragment; its adapter's song clicks go to ForwardingCallback. */
public final class MusicThreePageReader extends BodyReader {
    public final MusicThreeFragment fragment;
    private final FragmentMusicThreeBinding binding;

    public MusicThreePageReader(MusicThreeFragment fragment, FragmentMusicThreeBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object o) {
        String res = (String) o;
        // Ended before parsing so that a failed parse still stops the spinner.
        binding.getRoot().finishRefresh(true);
        try {
            HashMap<String, Object> resultMap = new Gson().fromJson(res, new MusicThreeBodyTypeToken().getType());
            HashMap<String, Object> songsMap = new Gson().fromJson(new Gson().toJson(resultMap.get("result")), new MusicThreeResultTypeToken().getType());
            MusicThreeFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(songsMap.get("songs")), new MusicThreeSongListTypeToken().getType()));

            // Begun before setAdapter so that the swap to the new rows is animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter musicThreeAdapter =
                new MusicThreeAdapter(MusicThreeFragment.getListmap(fragment));
            musicThreeAdapter.setOnItemClickListener(new ForwardingCallback(7, this));
            binding.rv.setAdapter(musicThreeAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // If the body lacks result, songsMap is null and songsMap.get throws. That and
            // malformed JSON are logged, and the old adapter stays.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception res) {
        // Only the refresh is ended, as failed; the list is unchanged.
        binding.getRoot().finishRefresh(false);
    }
}
