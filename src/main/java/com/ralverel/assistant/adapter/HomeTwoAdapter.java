/*
 * Shows groups of tools, one per row. Each row has a title, subtitle, icon drawable, a count of
 * its tools, and one Material Chip for each name in the "|"-separated "name" string. Tapping a
 * chip passes its text to ToolLauncher.open. Because getItemViewType returns the position,
 * viewType equals the row index. onCreateView and onBindView both compare it with getDataSize() -
 * 1 to give that row ItemHomeTwoBottomBinding and every other row ItemHomeTwoBinding, so the two
 * methods must make the same choice.
 */
package com.ralverel.assistant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentHomeTwoBinding;
import com.ralverel.assistant.databinding.ItemHomeTwoBinding;
import com.ralverel.assistant.databinding.ItemHomeTwoBottomBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.tools.ToolLauncher;

public class HomeTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // Both branches bind the same fields and differ only in binding class. The cast in each
        // must match what onCreateView returned for the same viewType.
        if (viewType == getDataSize() - 1) {
            ItemHomeTwoBottomBinding itemBinding = (ItemHomeTwoBottomBinding) binding;
            // 绑定标题
            MapText.show(data,"title",itemBinding.title);
            // 绑定子标题
            MapText.show(data,"subtitle",itemBinding.subTitle);
            // 绑定图标
            itemBinding.icon.setImageDrawable((Drawable) data.get("icon"));
            // split takes a regex, so the bar is escaped. "A|B|C" gives 3 and "3个功能", trailing
            // empty pieces are dropped, and an empty string still counts as 1.
            itemBinding.text.setText(String.valueOf(data.get("name")).split("\\|").length + "个功能");
            // A row bound again starts from an empty group, so its chips are not added twice.
            itemBinding.group.removeAllViews();
            for (String name : String.valueOf(data.get("name")).split("\\|")) {
                // The cast requires context to be an Activity. Inflating against the group without
                // attaching gives the chip the group's layout params before addView. The listener
                // reads the chip's text when it is clicked.
                Chip chip = (Chip) ((Activity) context).getLayoutInflater().inflate(R.layout.item_chip, itemBinding.group, false);
                chip.setText(name);
                chip.setOnClickListener(v -> {
                    ToolLauncher.open(context, String.valueOf(chip.getText()), v);
                });
                itemBinding.group.addView(chip);
            }
        }else {
            ItemHomeTwoBinding itemBinding = (ItemHomeTwoBinding) binding;
            MapText.show(data,"title",itemBinding.title);
            MapText.show(data,"subtitle",itemBinding.subTitle);
            itemBinding.icon.setImageDrawable((Drawable) data.get("icon"));
            itemBinding.text.setText(String.valueOf(data.get("name")).split("\\|").length + "个功能");
            // A row bound again starts from an empty group, so its chips are not added twice.
            itemBinding.group.removeAllViews();
            for (String name : String.valueOf(data.get("name")).split("\\|")) {
                Chip chip = (Chip) ((Activity) context).getLayoutInflater().inflate(R.layout.item_chip, itemBinding.group, false);
                chip.setText(name);
                chip.setOnClickListener(v -> {
                    ToolLauncher.open(context, String.valueOf(chip.getText()), v);
                });
                itemBinding.group.addView(chip);
            }
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        if (viewType == getDataSize() - 1) {
            return ItemHomeTwoBottomBinding.class;
        } else {
            return ItemHomeTwoBinding.class;
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public HomeTwoAdapter(FragmentHomeTwoBinding fragmentBinding, ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

}
