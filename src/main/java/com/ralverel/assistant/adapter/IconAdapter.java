/*
 * Shows each icon entry's "name" as its title and parses its "show_svg" string with AndroidSVG
 * into the row's SVG image view.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class IconAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemIconBinding itemBinding = (ItemIconBinding) binding;
        MapText.show(data, "name", itemBinding.title);
        // All rows share view type 0 and so reuse each other's views. A successful parse replaces
        // the icon, and a failed one falls to the catch that clears it. The string must be
        // complete SVG markup.
        try {
            SVG svg = SVG.getFromString(String.valueOf(data.get("show_svg")));
            itemBinding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
            // A recycled row shows no icon rather than the one of its previous row.
            itemBinding.img.setImageDrawable(null);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemIconBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    public IconAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
