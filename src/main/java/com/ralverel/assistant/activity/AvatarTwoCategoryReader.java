/*
 * Reads the JSON of one category into AvatarTwoActivity. It unwraps res.avatar into the activity's
 * listmap, builds the grid adapter around it and attaches the item click listener. The refresh is
 * finished first, so the spinner stops even when the answer cannot be parsed.
 */
package com.ralverel.assistant.activity;

import androidx.core.view.inputmethod.MultiListener;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.AvatarTwoAdapter;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.HashMap;

/**
 * AvatarTwoActivity's reader of a category's avatars ({"res":{"avatar":[{"thumb":…}]}}): fills the
 * grid and stops the refresh. The pieces reach the activity through activity or outer.
 */
public class AvatarTwoCategoryReader extends AvatarTwoReaderBase {
    public final AvatarTwoActivity outer;

    public AvatarTwoCategoryReader(AvatarTwoActivity activity) {
        super(activity);
        outer = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.binding.srl.finishRefresh(true);
        try {
            // Each level is turned back into JSON and parsed again to get a typed map or list. If
            // "res" is missing, Gson parses "null" to null, the next get throws
            // NullPointerException, and the catch leaves the grid as it was.
            HashMap<String, Object> map = new Gson().fromJson((String) result, new AvatarMapTypeToken().getType());
            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new AvatarMapTypeToken().getType());
            activity.listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new AvatarListTypeToken().getType());
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new AvatarTwoAdapter(activity.listmap);
            adapter.setOnItemClickListener(new MultiListener(5, this));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed request ends the refresh as failed and keeps the current grid.
        activity.binding.srl.finishRefresh(false);
    }
}
