/*
 * Binds each map to a button row. The row's text is the map's "name" value cut by
 * AppUtils.between, with an empty start bound and "," as the end bound.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

public class ButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ButtonAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemButtonBinding itemBinding = (ItemButtonBinding) binding;
        // String.valueOf turns a missing "name" into the text "null", which is still passed to
        // AppUtils.between.
        itemBinding.text.setText(AppUtils.between(String.valueOf(data.get("name")), "", ","));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // All rows use view type 0.
        return 0;
    }
}
