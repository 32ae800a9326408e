/*
 * Binds each song map's upper-case keys "SONGNAME" and "ARTIST" to the name and content views of
 * an ItemMusicKwBinding row through MapText.show.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicKwAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicKwBinding itemBinding = (ItemMusicKwBinding) binding;
        // 绑定歌曲名称
        MapText.show(data, "SONGNAME", itemBinding.name);
        // 绑定艺术家
        MapText.show(data, "ARTIST", itemBinding.content);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position is its own view type, so a row's view is reused only at that same
        // position.
        return position;
    }

    public MusicKwAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

}
