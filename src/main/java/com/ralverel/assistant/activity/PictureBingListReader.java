/*
 * Handles the reply to the image-list request of PictureBingActivity. It parses the body into the
 * activity's map and then its "result" entry into listmap. It then shows the list in a fresh
 * PictureBingAdapter, with item taps sent through ClickHandler kind 5. Either way the
 * pull-to-refresh layout is told whether the request finished well.
 */
package com.ralverel.assistant.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.databinding.ActivityPictureBingBinding;
import com.ralverel.assistant.adapter.PictureBingAdapter;
import com.ralverel.assistant.base.BaseAdapter;

import app.util.BodyReader;
import ui.ClickHandler;

/** The answer of PictureBingActivity's image-list request, as its dispatchers name it. */
public class PictureBingListReader extends BodyReader {
    public final PictureBingActivity activity;
    private final ActivityPictureBingBinding binding;
    private final Context context;

    public PictureBingListReader(PictureBingActivity activity) {
        super(2);
        this.activity = activity;
        this.binding = activity.binding;
        // Binding and context are read from the activity once, at construction.
        this.context = activity.context;
    }

    @Override
    public void onFailure(Exception e) {
        // A failed request ends the refresh as unsuccessful and leaves the list as it was.
        binding.srl.finishRefresh(false);
    }

    @Override
    public void onSuccess(Object body) {
        // The refresh ends as successful before parsing, so a body that fails to parse still stops
        // the indicator.
        binding.srl.finishRefresh(true);
        try {
            activity.map = new Gson().fromJson((String) body, new PictureBingMapTypeToken().getType());
            // The "result" value, which Gson first gives as generic maps and lists, is written
            // back to JSON and parsed again into the list-of-maps shape that the adapter takes.
            activity.listmap = new Gson().fromJson(new Gson().toJson(activity.map.get("result")), new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new PictureBingAdapter(activity.listmap);
            adapter.setOnItemClickListener(new ClickHandler(5, this));
            binding.rv.setLayoutManager(new LinearLayoutManager(context));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
