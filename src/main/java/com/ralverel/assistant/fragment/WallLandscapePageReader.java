/*
 * Reads the first page of a wall search and shows its landscape list in a two-column grid. The
 * body is unwrapped in three Gson passes: the whole object, then its "res" object, then the
 * "wallpaper" array inside it. Each inner value is written back to JSON and read again with the
 * next type token. The list is handed to the fragment before the adapter is built, so later pages
 * can be appended to the list the adapter shows. A failed request only ends the refresh, marked
 * unsuccessful.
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
 * WallFragment's reader of a search's first page: the landscape ("wallpaper") results in two columns; a tap goes to WallTwoColumnClickListener kind 10.
 * The list it reads becomes the fragment's list, which load-more appends to.
 */
public class WallLandscapePageReader extends BodyReader {
    public final WallFragment fragment;
    private final FragmentWallBinding viewBinding;
    private final FragmentActivity context;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public WallLandscapePageReader(WallFragment fragment, FragmentWallBinding viewBinding) {
        super(2);
        this.fragment = fragment;
        this.viewBinding = viewBinding;
        // The activity is taken from the fragment once, at construction, and later serves as the
        // grid's context.
        context = fragment.context;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(Object body) {
        viewBinding.srl.finishRefresh(true);
        try {
            map = new Gson().fromJson((String) body, new WallLandscapeBodyTypeToken().getType());
            // Writing map.get("res") back out with toJson and reading it again gives the declared
            // map type. A missing "res" reads back as null, and the next get on it throws a
            // NullPointerException that is caught below.
            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new WallLandscapeResTypeToken().getType());
            listmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new WallLandscapeListTypeToken().getType());
            fragment.listmap = listmap;
            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
            WallTwoAdapter adapter = new WallTwoAdapter(listmap);
            adapter.setOnItemClickListener(new WallTwoColumnClickListener(10, this));
            viewBinding.rv.setLayoutManager(new GridLayoutManager(context, 2));
            viewBinding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // On a parse error or a missing key the exception is only logged; if the failure comes
            // before the assignment, fragment.listmap keeps its previous list.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        viewBinding.srl.finishRefresh(false);
    }
}
