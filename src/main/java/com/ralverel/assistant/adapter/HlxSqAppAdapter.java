/*
 * Shows each entry's title and its createTime, formatted as a date, in an ItemMusicKwBinding row,
 * the same row layout MusicKwAdapter uses.
 */
package com.ralverel.assistant.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemMusicKwBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // createTime must hold a number of epoch milliseconds. It goes through String.valueOf,
        // Double.parseDouble and Math.round, so 1234.6 becomes 1235 ms. An absent key gives the
        // text "null", which parseDouble rejects with NumberFormatException.
        ItemMusicKwBinding itemBinding = (ItemMusicKwBinding) binding;
        // 绑定标题
        itemBinding.name.setText(String.valueOf(data.get("title")));
        // 绑定创建时间（格式化时间戳）
        Date date = new Date(Math.round(Double.parseDouble(String.valueOf(data.get("createTime")))));
        // The pattern gives a four-digit year, a two-digit month and a two-digit day, with 年, 月
        // and 日 after them, in the default time zone. A new formatter is built on every bind.
        DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        itemBinding.content.setText(dateFormat.format(date));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
