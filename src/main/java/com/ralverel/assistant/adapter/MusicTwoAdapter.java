/*
 * Shows each song's "name", its "artist" list as text, and a cover loaded from "pic_url" with the
 * same Glide request as HlxAppAdapter's logo.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemMusicTwoBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // override(Integer.MIN_VALUE, Integer.MIN_VALUE) is Glide's SIZE_ORIGINAL, so the cover is
        // fetched at full size before centerCrop.
        ItemMusicTwoBinding itemBinding = (ItemMusicTwoBinding) binding;
        // 绑定歌曲名称
        itemBinding.name.setText(String.valueOf(data.get("name")));
        // 将Object转为ArrayList<String>
        Gson gson = new Gson();
        // The Gson round trip turns the stored "artist" value into ArrayList<String>.
        // Arrays.toString then prints it with brackets and commas, so A and B read "[A, B]". The
        // key must be present: an absent value deserializes to null, and toArray needs a list.
        String artistJson = gson.toJson(data.get("artist"));
        ArrayList < String > artistList = gson.fromJson(artistJson, new TypeToken < ArrayList < String >> () {}.getType());
        // 绑定歌手
        itemBinding.content.setText(Arrays.toString(artistList.toArray(new String[0])));
        // 加载图片
        GlideCrossFade.apply(300, true, Glide.with(context)
                .load(String.valueOf(data.get("pic_url")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
