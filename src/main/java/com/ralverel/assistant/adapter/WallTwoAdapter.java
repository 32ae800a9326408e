/*
 * Puts one wallpaper thumbnail per row into an ItemWallTwoBinding, built from the row's "img"
 * entry plus a fixed URL suffix. The constructor passes the list to BaseAdapter. onCreateView
 * supplies the binding class, and onBindView issues the Glide request.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemWallTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // The suffix "&imageView2/3/h/360" is concatenated as-is after String.valueOf, so a
        // missing "img" key yields a URL starting with the text "null".
        ItemWallTwoBinding itemBinding = (ItemWallTwoBinding) binding;
        // Integer.MIN_VALUE keeps the original image size
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("img")) + "&imageView2/3/h/360").centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(itemBinding.image);
    }

    /**
     * Each position doubles as its view type, so no two rows share a type, while the layout
     * binding stays the same.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    public WallTwoAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
