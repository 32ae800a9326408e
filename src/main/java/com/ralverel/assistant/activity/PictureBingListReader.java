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
    public final PictureBingActivity this$0;
    private final ActivityPictureBingBinding binding;
    private final Context context;

    public PictureBingListReader(PictureBingActivity this$0) {
        super(2);
        this.this$0 = this$0;
        this.binding = this$0.binding;
        this.context = this$0.context;
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }

    @Override
    public void onSuccess(Object body) {
        // The refresh indicator is stopped before parsing, so it ends even when
        // parsing throws.
        binding.srl.finishRefresh(true);
        try {
            this$0.map = new Gson().fromJson((String) body, new MapTypeToken5().getType());
            // The "result" entry is turned back into JSON and read as a list of
            // maps, one map per image.
            this$0.listmap = new Gson().fromJson(new Gson().toJson(this$0.map.get("result")), new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // Each refresh builds a new adapter, which replaces the previous list
            // entirely.
            BaseAdapter adapter = new PictureBingAdapter(this$0.listmap);
            adapter.setOnItemClickListener(new ClickHandler(5, this));
            binding.rv.setLayoutManager(new LinearLayoutManager(context));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
