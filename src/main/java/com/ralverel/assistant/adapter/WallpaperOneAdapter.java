/*
 * Shows wallpaper entries as a caption from "name" and a cover image from "cover", bound into an
 * ItemWallpaperOneBinding. The list reaches BaseAdapter through the constructor. onCreateView
 * names the binding class, and onBindView fills the text first, then starts the image load.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperOneBinding itemBinding = (ItemWallpaperOneBinding) binding;
        // The row, the "name" key and the text view go to MapText.show. The image that follows
        // uses "cover" unchanged, with no suffix, unlike the adapters that append one to "img".
        MapText.show(object,"name",itemBinding.text);
        // Integer.MIN_VALUE keeps the original image size
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("cover"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(itemBinding.image);
    }

    /**
     * The position serves as the view type, so every row has a distinct type although the binding
     * class is fixed.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
