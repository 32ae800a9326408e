/*
 * Binds each app entry, a map read by string keys, to an ItemVxatApkBinding row. The logo loads
 * through Glide, the title goes through MapText.show, and the category and size are joined into
 * one line. The layout is fixed, while the view type is the row position.
 */
package com.ralverel.assistant.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // This cast relies on onCreateView returning ItemVxatApkBinding for every view type.
        // Integer.MIN_VALUE in override is Glide's SIZE_ORIGINAL, so the logo is fetched at full
        // size before centerCrop. The details line joins raw values, so category "Tools" with
        // appsize 12.5 reads "Tools   12.5MB", and an absent key prints "null".
        ItemVxatApkBinding itemBinding = (ItemVxatApkBinding) binding;
        // 加载应用图标
        GlideCrossFade.apply(300, true, Glide.with(context)
                .load(String.valueOf(data.get("applogo")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
        // 绑定应用标题
        MapText.show(data,"apptitle",itemBinding.name);
        // 绑定分类和大小（拼接传入文本）
        itemBinding.content.setText(data.get("categoryname") + "   " + data.get("appsize") + "MB");
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemVxatApkBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Returning the position gives every row its own view type, so a pooled view is reused
        // only at that same position.
        return position;
    }

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

}
