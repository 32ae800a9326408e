/*
 * Shows parsed video entries as a title plus a cover image, reading the "名称" and "图片" keys of each
 * HashMap row into an ItemImageOneBinding. Rows reach BaseAdapter through the constructor.
 * onCreateView names the binding class, and onBindView fills one row.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemImageOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageOneBinding itemBinding = (ItemImageOneBinding) binding;
        MapText.show(object,"名称",itemBinding.title);
        // String.valueOf turns a missing "图片" entry into the text "null", so Glide gets that
        // string as its model rather than null. No override is set, so Glide sizes the request to
        // the target view.
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("图片"))).centerCrop().priority(Priority.IMMEDIATE)).into(itemBinding.image);
    }

    /**
     * Every row returns 0, so all rows share a single view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    public VideoParseAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
