/*
 * Plays one chosen song once its detail response arrives. The detail body gives the audio link,
 * and the stored entry gives the name, artists and cover link; all of these go to the hosting
 * MusicSearchActivity.
 */
package com.ralverel.assistant.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.activity.MusicSearchActivity;

import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class MusicCallback extends BodyReader {
    public final HashMap map;
    public final MusicTwoPageReader reader;

    public MusicCallback(MusicTwoPageReader reader, HashMap map) {
        super(2);
        this.reader = reader;
        this.map = map;
    }

    @Override
    public void onResponse(Object body) {
        HashMap map = this.map;
        try {
            // The response text is decoded to a map, and its "music" value becomes the play
            // address; String.valueOf turns a missing key into "null".
            HashMap details = new Gson().fromJson((String) body, new MusicTrackTypeToken().getType());
            // The artist value is re-serialized and decoded as a list of strings; Arrays.toString
            // joins it later, so ["A", "B"] reaches play as "[A, B]".
            ArrayList<String> artists = new Gson().fromJson(new Gson().toJson(map.get("artist")), new StringListTypeToken().getType());
            ((MusicSearchActivity) reader.fragment.context).play(String.valueOf(map.get("name")), Arrays.toString(artists.toArray(new String[0])), String.valueOf(details.get("music")), String.valueOf(map.get("pic_url")));
        } catch (JsonSyntaxException | NullPointerException e) {
            // Malformed JSON, or a null such as an absent artist list, is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed request only closes the shared progress dialog.
        AppUtils.progressDialog.dismiss();
    }
}
