/*
 * Fills one grid cell per hero map, passing the map, the "cname" key and the cell's name view to
 * MapText.show. All cells share view type 0. A tap reaches BaseAdapter's listeners with the hero
 * map as the item.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemSgameQueryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The hero grid of both hero screens: one cell with the hero's name (cname) each. */
public class SgameQueryAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameQueryAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // One cell layout serves every position because getItemViewType below always answers 0.
        return ItemSgameQueryBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        androidx.activity.result.MapText.show(data, "cname", ((ItemSgameQueryBinding) binding).name);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
