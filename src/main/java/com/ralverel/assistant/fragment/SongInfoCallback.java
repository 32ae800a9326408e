package com.ralverel.assistant.fragment;

import json.JsonCodec;
import json.JsonParseException;

import app.util.AppUtils;
import app.util.BodyReader;

import java.util.HashMap;

/**
 * Reads a song info response and hands the nested songinfo map to the owning fragment for
 * playback.
 */
public final class SongInfoCallback extends BodyReader {
    public final MusicKwFragment$3 callbackOwner;

    @Override
    public final void onSuccess(Object response) {
        // The body arrives as an Object; anything but a String throws ClassCastException here,
        // outside the catch.
        String responseData = (String) response;

        try {
            // Parse response
            var jsonCodec = new JsonCodec();
            HashMap<String, Object> map = jsonCodec.decode(responseData, new MapTypeToken00().type);

            // Get data
            jsonCodec = new JsonCodec();
            var mapCodec = new JsonCodec();
            // Each nested level is re-encoded to JSON and decoded again so it comes back as a
            // typed HashMap.
            HashMap<String, Object> data = mapCodec.decode(jsonCodec.encode(map.get("data")), new MapTypeToken13().type);

            // Get song info
            mapCodec = new JsonCodec();
            jsonCodec = new JsonCodec();
            // A missing data or songinfo key makes the next step fail on null, which the catch
            // below swallows.
            HashMap<String, Object> songInfo = jsonCodec.decode(mapCodec.encode(data.get("songinfo")), new MapTypeToken03().type);

            // Pass song info to the fragment
            MusicKwFragment.playFromMap(callbackOwner.fragment, songInfo);
        } catch (JsonParseException | NullPointerException error) {
            // Errors are only printed; the progress dialog is not dismissed on this path.
            error.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        // Only the progress dialog is closed on failure; nothing is reported to the user.
        AppUtils.progressDialog.dismiss();
    }

    public SongInfoCallback(MusicKwFragment$3 owner) {
        // Passes 2 to the BodyReader constructor, same as ApkInfoDialog.
        super(2);
        this.callbackOwner = owner;
    }
}
