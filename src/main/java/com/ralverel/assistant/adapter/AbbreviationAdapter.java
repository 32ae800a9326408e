/*
 * Binds each map in the list to a button row and shows its "name" entry as the row's text. The row
 * layout comes from ItemButtonBinding, and no other field of the map is read.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AbbreviationAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemButtonBinding itemBinding = (ItemButtonBinding) binding;
        MapText.show(data, "name", itemBinding.text);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every position reports view type 0, so all rows share the one button layout.
        return 0;
    }
}
