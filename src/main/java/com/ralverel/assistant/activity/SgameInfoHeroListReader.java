/*
 * Handles the hero-list reply for SgameInfoActivity. The loading dialog is closed first, then the
 * body is parsed with SgameListTypeToken into the list a new SgameQueryAdapter shows. Item taps go
 * through MultiCallbackHandler kind 4 with this reader. A failed request only closes the dialog.
 */
package com.ralverel.assistant.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.SgameQueryAdapter;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.BodyReader;

/** The hero-list reply of SgameInfoActivity: fills the list and wires the hero taps. */
public class SgameInfoHeroListReader extends BodyReader {
    public final SgameInfoActivity activity;

    public SgameInfoHeroListReader(SgameInfoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        String body = (String) result;
        // Closed before parsing so that a bad body still ends the loading state.
        AppUtils.loadingDialog.dismiss();
        try {
            ArrayList skinList = (ArrayList) new Gson().fromJson(
                    body, new SgameListTypeToken().getType());
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            BaseAdapter adapter = new SgameQueryAdapter(skinList);
            adapter.setOnItemClickListener(
                    new androidx.constraintlayout.core.state.MultiCallbackHandler(4, this));
            // The adapter is set last, so any exception above leaves the previous list showing.
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        // The error itself is not shown or logged; the list keeps its old content.
        AppUtils.loadingDialog.dismiss();
    }
}
