/*
 * Loads a wallpaper image per row from the "img" entry plus a fixed processing suffix into an
 * ItemWallpaperThreeBinding. The constructor passes the list to BaseAdapter. onCreateView names
 * the binding class, and onBindView runs the Glide request with centerCrop at immediate priority.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // The load below appends "&imageView2/3/h/360" to the img text, so the requested address
        // never equals the stored value.
        ItemWallpaperThreeBinding itemBinding = (ItemWallpaperThreeBinding) binding;
        // Integer.MIN_VALUE keeps the original image size
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("img")) + "&imageView2/3/h/360").centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(itemBinding.image);

    }

    /**
     * Always 0, so all rows share one view type, unlike WallOneAdapter, which returns the
     * position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
