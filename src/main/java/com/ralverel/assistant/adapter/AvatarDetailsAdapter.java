/*
 * Shows one image per row from each map's "img" value, loaded through Glide with centre cropping
 * and immediate priority. No text from the map is bound.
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

public class AvatarDetailsAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarDetailsAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAvatarTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAvatarTwoBinding itemBinding = (ItemAvatarTwoBinding) binding;
        GlideCrossFade.apply(300, true,
                Glide.with(context)
                        .load(data.get("img") + "").centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // The position itself is the view type, so the viewType passed to onBindView equals
        // position and no two rows report the same type. The value is not otherwise used when
        // binding.
        return position;
    }
}
