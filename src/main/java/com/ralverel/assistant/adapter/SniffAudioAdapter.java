/*
 * Lists sniffed audio links as ItemSniffAudioBinding rows. The title is a file name derived from
 * the link, and the subtitle joins the labelled size with the content type. Nothing is fetched
 * over the network; only the strings already in each map are shown.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemSniffAudioBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Sniffed audio: the file name guessed from the link, its type and size. */
public class SniffAudioAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SniffAudioAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffAudioBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffAudioBinding itemBinding = (ItemSniffAudioBinding) binding;
        String link = String.valueOf(data.get("链接"));
        // With null content disposition and mime type, guessFileName works from the link alone,
        // typically its last path segment without the query.
        itemBinding.name.setText(URLUtil.guessFileName(link, null, null));
        itemBinding.content.setText("大小：" + data.get("大小") + "  " + data.get("类型"));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
