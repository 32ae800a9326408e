/*
 * Shows sniffed image links as ItemSniffImageBinding rows: a preview, a file name derived from the
 * link and the labelled size. The same link string feeds both the name and the Glide request. A
 * link that does not load as an image still gets its name and size text.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Sniffed images: a preview, the file name guessed from the link and the size. */
public class SniffImageAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SniffImageAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffImageBinding itemBinding = (ItemSniffImageBinding) binding;
        String link = String.valueOf(data.get("链接"));
        // guessFileName gets no content disposition or mime type, so the name comes from the link
        // text alone.
        itemBinding.name.setText(URLUtil.guessFileName(link, null, null));
        itemBinding.content.setText("大小：" + data.get("大小"));
        // centerCrop scales the picture to fill the preview and trims the overflow. Glide loads
        // off the main thread and replaces any earlier request on this recycled view.
        Glide.with(context).load(link).centerCrop().into(itemBinding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
