/*
 * Shows each song's "name" and an artist line built from the "name" field of every map in its
 * "artists" list, joined with "|".
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemMusicThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MusicThreeAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicThreeBinding itemBinding = (ItemMusicThreeBinding) binding;

        // 绑定歌曲名称
        itemBinding.name.setText(String.valueOf(data.get("name")));

        //将Object转为ArrayList
        Gson gson = new Gson();
        // The JSON round trip turns the stored object into a list of maps. It expects at least one
        // element for the artist line; with none, that line is left empty.
        String jsonContent = gson.toJson(data.get("artists"));
        ArrayList<HashMap<String,Object>> artistList = gson.fromJson(jsonContent, new TypeToken<ArrayList<HashMap<String,Object>>>() {}.getType());
        // 绑定艺术家
        if (artistList == null || artistList.isEmpty()) {
            // Clearing the text before returning keeps a reused row from showing the artists of an
            // earlier bind.
            itemBinding.content.setText("");
            return;
        }
        // Names are joined in list order, so artists A and B give "A|B" and a single artist gives
        // just its name. A map without "name" adds the text "null", through String.valueOf for the
        // first and append for the rest.
        StringBuilder artists = new StringBuilder(String.valueOf(artistList.get(0).get("name")));
        for (int i = 1; i < artistList.size(); i++) {
            artists.append("|");
            artists.append(artistList.get(i).get("name"));
        }
        itemBinding.content.setText(artists);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemMusicThreeBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public MusicThreeAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

}
