package com.ralverel.assistant.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.ralverel.assistant.adapter.AtlasParseAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityShortVideoTestBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.DialogDispatcher;
import app.util.AppUtils;
import app.util.BodyReader;

/** The answer of ShortVideoTestActivity's image-set request, as its dispatchers name it. */
public class ShortVideoAtlasReader extends BodyReader {
    public final ShortVideoTestActivity this$0;

    public ShortVideoAtlasReader(ShortVideoTestActivity this$0) {
        super(2);
        this.this$0 = this$0;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A network failure only closes the progress dialog and shows no message.
        AppUtils.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object result) {
        String str = (String)result;
        AppUtils.progressDialog.dismiss();
        try {
            HashMap<String, Object> map = (HashMap<String, Object>)new Gson().fromJson(str, new SgameDetailTypeToken().getType());
            // The response is converted back to JSON and parsed again at each level.
            // This turns the nested atlas object, its host list and its path list into
            // typed collections.
            HashMap<String, Object> map3 = (HashMap<String, Object>)new Gson().fromJson(new Gson().toJson(map.get("atlas")), new ArchiveMapToken().getType());
            ArrayList cdnList = (ArrayList)new Gson().fromJson(new Gson().toJson(map3.get("cdn")), new TagStringListToken().getType());
            for (String key : (ArrayList<String>)new Gson().fromJson(new Gson().toJson(map3.get("list")), new StringListTypeToken3().getType())) {
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                // Every image is built from the first host in the cdn list plus the
                // list entry as its path. Only that first host is used, and an empty
                // host list throws and falls into the failure toast.
                map2.put("img", "https://" + (String)cdnList.get(0) + key);
                this$0.listmap.add(map2);
            }
            TransitionManager.beginDelayedTransition(((ActivityShortVideoTestBinding)this$0.binding).rv, new AutoTransition());
            // The image-set view replaces both the adapter and the layout manager, so
            // the video path must restore its own before reuse.
            BaseAdapter adapter = new AtlasParseAdapter(this$0.listmap);
            adapter.setOnItemClickListener(new DialogDispatcher(7, this));
            ((ActivityShortVideoTestBinding)this$0.binding).rv.setItemViewCacheSize(this$0.listmap.size());
            // Two spans with orientation 1 (vertical); gap strategy 0 disables gap
            // handling, so items are not moved between columns after layout.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
            layoutManager.setGapStrategy(0);
            ((ActivityShortVideoTestBinding)this$0.binding).rv.setLayoutManager(layoutManager);
            ((ActivityShortVideoTestBinding)this$0.binding).rv.setItemAnimator(new DefaultItemAnimator());
            ((ActivityShortVideoTestBinding)this$0.binding).rv.setAdapter(adapter);
            return;
        }
        catch (Exception er) {
            er.printStackTrace();
            Toast.makeText(this$0.context, "\u89e3\u6790\u5931\u8d25", 0).show();
            return;
        }
    }
}
