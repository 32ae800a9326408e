/*
 * Shows one image per row, taken from each map's "thumb" value rather than "img", and loaded
 * through Glide with centre cropping and immediate priority.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAvatarTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAvatarTwoBinding itemBinding = (ItemAvatarTwoBinding) binding;
        // A missing "thumb" key becomes the string "null" after appending "", and that text is
        // what Glide is asked to load.
        GlideCrossFade.apply(300, true,
                Glide.with(context)
                        .load(data.get("thumb") + "").centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position is its own view type, so the viewType given to onBindView matches the
        // position.
        return position;
    }
}
