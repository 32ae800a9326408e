/*
 * Shows parse results in ItemParseBinding rows, one per HashMap, reading the Chinese keys for
 * link, type and size. The adapter keeps no state of its own: BaseAdapter supplies the list and
 * the click handling, and this class returns the single view type 0.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemParseBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** One row per parsed link: the link, its content type and its size in bytes (链接, 类型, 大小). */
public class ParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ParseAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemParseBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemParseBinding itemBinding = (ItemParseBinding) binding;
        itemBinding.link.setText(String.valueOf(data.get("链接")));
        // The type and size lines get fixed Chinese labels in front of the raw map values, and an
        // absent key prints as "null".
        itemBinding.type.setText("类型：" + data.get("类型"));
        itemBinding.size.setText("大小：" + data.get("大小"));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
