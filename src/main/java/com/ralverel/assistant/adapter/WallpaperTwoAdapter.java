/*
 * Shows one wallpaper thumbnail per row, taken from the "thumb" entry of each HashMap, in an
 * ItemWallpaperTwoBinding. The list goes to BaseAdapter through the constructor. onCreateView
 * names the binding class, and onBindView performs the load.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // The "thumb" value is loaded as given, with no URL suffix. A missing key becomes the text
        // "null" through String.valueOf.
        ItemWallpaperTwoBinding itemBinding = (ItemWallpaperTwoBinding) binding;
        // Integer.MIN_VALUE keeps the original image size
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("thumb"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(itemBinding.image);
    }

    /**
     * Returns 0 for every row, so all rows fall under one view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
