/*
 * Turns one hot-search board response into rows for HotSearchFragment. It closes the refresh and
 * parses the body's data list. It then sets a new HotSearchAdapter on the RecyclerView with an
 * automatic transition. Row clicks go through an ActivityClickCallback that receives this reader,
 * which exposes the fragment through its public field.
 */
package com.ralverel.assistant.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.HotSearchAdapter;
import com.ralverel.assistant.databinding.FragmentHotSearchBinding;

import app.callback.ActivityClickCallback;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;

/** A board's answer for HotSearchFragment: lists the rows, or ends the refresh as failed. */
public final class HotSearchBoardReader extends BodyReader {
    public final HotSearchFragment fragment;
    private final FragmentHotSearchBinding binding;

    public HotSearchBoardReader(HotSearchFragment fragment, FragmentHotSearchBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object info) {
        // Closed first so that the spinner ends whatever the parse outcome.
        binding.srl.finishRefresh(true);
        try {
            HashMap<String, Object> map = new Gson().fromJson((String) info, new HotSearchBodyTypeToken().getType());
            // Data is re-serialised and parsed again to turn the loosely typed "data"
            // value into a list of maps.
            ArrayList<HashMap<String, Object>> listMap = new Gson().fromJson(new Gson().toJson(map.get("data")), new HotSearchListTypeToken().getType());
            // The transition begins before the adapter is replaced, so the new rows animate in.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            final HotSearchAdapter adapter = new HotSearchAdapter(listMap);
            adapter.setOnItemClickListener(new ActivityClickCallback(3, this));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and the previous rows stay on screen.
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception err) {
        // Ends the refresh as failed; the list is left as it was.
        binding.srl.finishRefresh(false);
    }
}
