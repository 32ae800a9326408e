/*
 * Binds each hot-search entry's "text" and "heat" values to the text and hot views of an
 * ItemHotSearchBinding row through MapText.show.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HotSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemHotSearchBinding itemBinding = (ItemHotSearchBinding) binding;
        MapText.show(data, "text", itemBinding.text);
        MapText.show(data, "heat", itemBinding.hot);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemHotSearchBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // A constant type lets every row draw from one pool of recycled views, since all rows use
        // the same layout.
        return 0;
    }

    public HotSearchAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

}
