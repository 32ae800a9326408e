/*
 * Reacts to a choice in a single-choice dialog by requesting hero data for the chosen account
 * type. The switch has only a default branch, so every kind casts owner to
 * SgameQueryHeroListReader and extra to the hero map.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import http.HttpRequest;
import app.util.AppUtils;

import java.util.HashMap;

/**
 * Dialog click listener of the hero query screen: runs the hero query. (Kind 0, the app manager's
 * dialog, called a member that screen does not have.)
 */
public final class HeroTypeClickListener implements DialogInterface.OnClickListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (kind) {
            default: {
                final SgameQueryHeroListReader listener = (SgameQueryHeroListReader) this.owner;
                final HashMap hero = (HashMap) this.extra;
                // The checked row is read from the dialog's list; -1 means no row is checked, and
                // then no request is sent.
                final int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    final SgameQueryActivity activity = listener.activity;
                    // Row 0 and row 1 build the same URL from the hero's "cname" value, differing
                    // only in the type parameter and in which callback receives the answer; other
                    // rows send nothing.
                    if (checkedItemPosition == 0) {
                        // The loading indicator is shown before the request is queued, so it is
                        // already up while the asynchronous call runs.
                        AppUtils.showLoading(activity.context);
                        final HttpRequest qqRequest = new HttpRequest();
                        // The hero name is appended as-is, so a missing "cname" puts the literal
                        // text null into the query.
                        qqRequest.url = "https://www.sapi.run/hero/select.php?hero=" + hero.get("cname") + "&type=qq";
                        qqRequest.execute().enqueue(new SgameQqQueryCallback(listener));
                    }
                    if (checkedItemPosition == 1) {
                        AppUtils.showLoading(activity.context);
                        final HttpRequest wxRequest = new HttpRequest();
                        wxRequest.url = "https://www.sapi.run/hero/select.php?hero=" + hero.get("cname") + "&type=wx";
                        wxRequest.execute().enqueue(new SgameQueryCallback(listener));
                    }
                }
            }
            return;
        }
    }

    public HeroTypeClickListener(int kind, final Object owner, final Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
