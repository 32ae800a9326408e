/*
 * Reads the first page for MusicTwoFragment, whose body is itself a JSON array of songs rather
 * than a wrapping object. The list is stored in the fragment, and a new MusicTwoAdapter over it is
 * set on the RecyclerView with an automatic transition. Song clicks go through a MultiListener
 * given this reader.
 */
package com.ralverel.assistant.fragment;

import androidx.core.view.inputmethod.MultiListener;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.MusicTwoAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentMusicTwoBinding;

import app.util.BodyReader;

/** The first-page callback of MusicTwoFragment; its adapter's song clicks go to MultiListener. */
public final class MusicTwoPageReader extends BodyReader {
    public final MusicTwoFragment fragment;
    private final FragmentMusicTwoBinding binding;

    public MusicTwoPageReader(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object o) {
        String res = (String) o;
        // Finished before parsing, so the spinner stops even on a bad body.
        binding.getRoot().finishRefresh(true);
        try {
            MusicTwoFragment.setListmap(fragment,
                new Gson().fromJson(res, new MusicTwoSongListTypeToken().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter musicTwoAdapter =
                new MusicTwoAdapter(MusicTwoFragment.getListmap(fragment));
            musicTwoAdapter.setOnItemClickListener(new MultiListener(12, this));
            binding.rv.setAdapter(musicTwoAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // Malformed JSON is logged, and the previous adapter stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception res) {
        // Ends the refresh as failed without touching the list.
        binding.getRoot().finishRefresh(false);
    }
}
