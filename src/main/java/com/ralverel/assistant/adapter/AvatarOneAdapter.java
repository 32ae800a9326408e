/*
 * Binds a row with the map's "name" as text and its "img" value as an image. The image is loaded
 * through Glide with centre cropping and immediate priority, and passed through
 * GlideCrossFade.apply.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemAvatarOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAvatarOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAvatarOneBinding itemBinding = (ItemAvatarOneBinding) binding;
        // The text is set before the image request starts, so the name shows at once while Glide
        // loads the image asynchronously.
        MapText.show(data, "name", itemBinding.text);
        GlideCrossFade.apply(300, true,
                Glide.with(context)
                        .load(data.get("img") + "").centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Returning the position gives every row its own view type; for example, rows 0, 1 and 2
        // report types 0, 1 and 2.
        return position;
    }
}
