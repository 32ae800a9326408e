/*
 * Handles the reply to ShortVideoTestActivity's image-set request. The body's "atlas" object gives
 * a "cdn" host list and a "list" of paths. Each path becomes an entry whose "img" is https plus
 * the first cdn host plus the path. These entries are appended to the activity's listmap, which is
 * shown in a two-column staggered grid with taps going through DialogDispatcher kind 7. Each
 * nested value is written back to JSON and parsed again with its own type token.
 */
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
    public final ShortVideoTestActivity activity;

    public ShortVideoAtlasReader(ShortVideoTestActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failed request only closes the shared progress dialog.
        AppUtils.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object result) {
        String str = (String)result;
        // Closed before parsing so that any outcome ends the progress state.
        AppUtils.progressDialog.dismiss();
        try {
            HashMap<String, Object> reply = (HashMap<String, Object>)new Gson().fromJson(str, new ShortVideoAtlasReplyTypeToken().getType());
            HashMap<String, Object> atlas = (HashMap<String, Object>)new Gson().fromJson(new Gson().toJson(reply.get("atlas")), new AtlasMapToken().getType());
            ArrayList cdnList = (ArrayList)new Gson().fromJson(new Gson().toJson(atlas.get("cdn")), new TagStringListToken().getType());
            // Every path uses the first cdn entry; an empty cdn list throws here and falls to the
            // catch below.
            for (String key : (ArrayList<String>)new Gson().fromJson(new Gson().toJson(atlas.get("list")), new ShortVideoAtlasPathListTypeToken().getType())) {
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("img", "https://" + (String)cdnList.get(0) + key);
                // Entries are appended to listmap, which is not cleared here, so a second reply
                // adds to the images already listed.
                activity.listmap.add(map2);
            }
            TransitionManager.beginDelayedTransition(((ActivityShortVideoTestBinding)activity.binding).rv, new AutoTransition());
            BaseAdapter adapter = new AtlasParseAdapter(activity.listmap);
            adapter.setOnItemClickListener(new DialogDispatcher(7, this));
            ((ActivityShortVideoTestBinding)activity.binding).rv.setItemViewCacheSize(activity.listmap.size());
            // Two spans with orientation 1, which is vertical; gap strategy 0 is
            // GAP_HANDLING_NONE, so items are not moved to fill gaps.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
            layoutManager.setGapStrategy(0);
            ((ActivityShortVideoTestBinding)activity.binding).rv.setLayoutManager(layoutManager);
            ((ActivityShortVideoTestBinding)activity.binding).rv.setItemAnimator(new DefaultItemAnimator());
            ((ActivityShortVideoTestBinding)activity.binding).rv.setAdapter(adapter);
            return;
        }
        catch (Exception er) {
            // Any failure in parsing or setup prints a trace and shows a short toast.
            er.printStackTrace();
            Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
