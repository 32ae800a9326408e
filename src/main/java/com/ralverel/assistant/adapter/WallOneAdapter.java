/*
 * Loads one wallpaper thumbnail per row from the "img" entry of each HashMap into an
 * ItemWallOneBinding, with a fixed processing suffix added to the URL. The list goes to
 * BaseAdapter through the constructor. onCreateView names the binding class, and onBindView starts
 * the load.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemWallOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // The load below appends "&imageView2/3/h/360" directly to the img string, so the
        // requested URL always differs from the stored value. centerCrop then fills the view.
        ItemWallOneBinding itemBinding = (ItemWallOneBinding) binding;
        // Integer.MIN_VALUE keeps the original image size
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("img")) + "&imageView2/3/h/360").centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(itemBinding.image);
    }

    /**
     * Returning the position makes each row report its own view type, though onCreateView returns
     * the same binding for all of them.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    public WallOneAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
