/*
 * Shows each map's "img" value as one image per row, loaded through Glide with centre cropping and
 * immediate priority. The request is passed through GlideCrossFade.apply before it goes into the
 * row's image view.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AtlasParseAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // Appending "" turns the value into text, so a missing "img" key reaches Glide as the
        // string "null" rather than as null.
        ItemImageBinding itemBinding = (ItemImageBinding) binding;
        // Integer.MIN_VALUE keeps the image at its original size
        GlideCrossFade.apply(300, true,
                Glide.with(context)
                        .load(data.get("img") + "").centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }

    /**
     * All rows report view type 0 and share the image layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
