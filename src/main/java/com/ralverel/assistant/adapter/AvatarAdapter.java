/*
 * Binds an avatar row with the "img" image loaded through Glide and the "name" text. Up to two
 * lines of "content" go into txt2 and txt3, each passed to AppUtils.between with "<p>" and "</p>"
 * as bounds.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

public class AvatarAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAvatarBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAvatarBinding itemBinding = (ItemAvatarBinding) binding;
        GlideCrossFade.apply(300, true,
                Glide.with(context)
                        .load(data.get("img") + "").centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
        MapText.show(data, "name", itemBinding.txt1);
        // Content of fewer than two lines, or none, fills the first text alone.
        if (String.valueOf(data.get("content")).split("\n").length < 2) {
            // A null "content" still reaches this branch, because String.valueOf gives "null",
            // which is one piece after splitting; the explicit null check then blanks txt2. split
            // also drops trailing empty pieces, so "x\n" counts as one line.
            itemBinding.txt2.setText(data.get("content") == null ? "" : AppUtils.between(String.valueOf(data.get("content")), "<p>", "</p>"));
            // Clearing txt3 stops a view that is bound again from keeping an earlier item's second
            // line.
            itemBinding.txt3.setText("");
            return;
        }
        // Only the first two lines are shown: "a\nb\nc" puts a in txt2 and b in txt3, and drops c.
        itemBinding.txt2.setText(AppUtils.between(String.valueOf(data.get("content")).split("\n")[0], "<p>", "</p>"));
        itemBinding.txt3.setText(AppUtils.between(String.valueOf(data.get("content")).split("\n")[1], "<p>", "</p>"));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
