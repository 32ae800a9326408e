/*
 * Shows each channel group as a titled row holding a nested RecyclerView of buttons. onBindView
 * turns the group's "content" value into a list of maps and wraps it in a new ButtonAdapter with
 * onChannelClick as the item listener. It then sets that adapter on the row's list, replacing the
 * one a reused row held.
 */
package com.ralverel.assistant.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemIptvBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class IptvAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemIptvBinding itemBinding = (ItemIptvBinding) binding;
        // 绑定标题
        itemBinding.title.setText(String.valueOf(data.get("title")));

        // 将Object类型的content转为ArrayList<HashMap<String,Object>>
        Gson gson = new Gson();
        // Serializing to JSON and back converts the object under "content" into
        // ArrayList<HashMap<String, Object>>. Gson reads JSON numbers in such maps as Double, and
        // an absent "content" gives null.
        String jsonContent = gson.toJson(data.get("content"));
        ArrayList<HashMap<String, Object>> buttonList = gson.fromJson(jsonContent, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

        // 使用按钮列表数据初始化Adapter
        BaseAdapter<HashMap<String, Object>> buttonAdapter = new ButtonAdapter(buttonList);
        // 添加点击
        buttonAdapter.setOnItemClickListener(IptvAdapter::onChannelClick);

        // 设置列表缓存
        itemBinding.rv.setItemViewCacheSize(999);
        // 给RecyclerView设置Adapter
        itemBinding.rv.setAdapter(buttonAdapter);
    }

    public static void onChannelClick(View view, int position, HashMap item)
    {
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemIptvBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public IptvAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
