/*
 * Reads the first page of a wall search and shows its vertical list in a three-column grid. The
 * body goes through three Gson passes: the whole object, its "res" object, and then the "vertical"
 * array within. Each inner value is serialised back to JSON and parsed with the next type token.
 * The fragment receives the list before the adapter does, so pages loaded later join the list on
 * screen. A failed request only ends the refresh, marked unsuccessful.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.WallOneAdapter;
import com.ralverel.assistant.adapter.WallTwoAdapter;
import com.ralverel.assistant.databinding.FragmentWallBinding;

import app.callbacks.WallTwoColumnClickListener;
import app.util.BodyReader;
import callbacks.WallThreeColumnClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WallFragment's reader of a search's first page: the vertical results in three columns; a tap goes to WallThreeColumnClickListener kind 8.
 * The list it reads becomes the fragment's list, which load-more appends to.
 */
public class WallVerticalPageReader extends BodyReader {
    public final WallFragment fragment;
    private final FragmentWallBinding viewBinding;
    private final FragmentActivity context;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public WallVerticalPageReader(WallFragment fragment, FragmentWallBinding viewBinding) {
        super(2);
        this.fragment = fragment;
        this.viewBinding = viewBinding;
        // The fragment's activity is read once, when the reader is built, and later serves as the
        // grid's context.
        context = fragment.context;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(Object body) {
        viewBinding.srl.finishRefresh(true);
        try {
            map = new Gson().fromJson((String) body, new MapTypeToken11().getType());
            // toJson and fromJson turn the generic "res" value into the declared map type. If
            // "res" is absent this yields null, and the following get throws a
            // NullPointerException that is caught below.
            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new WallVerticalResTypeToken().getType());
            listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new WallVerticalListTypeToken().getType());
            fragment.listmap = listmap;
            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
            WallOneAdapter adapter = new WallOneAdapter(listmap);
            adapter.setOnItemClickListener(new WallThreeColumnClickListener(8, this));
            viewBinding.rv.setLayoutManager(new GridLayoutManager(context, 3));
            viewBinding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // A malformed body or a missing key is only logged; fragment.listmap stays as it was
            // when the failure comes before it is set.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        viewBinding.srl.finishRefresh(false);
    }
}
