/*
 * Loads each entry's "url" into the image view of an ItemImageBinding card with Glide, with the
 * request passed through GlideCrossFade.apply. The context Glide uses is the one BaseAdapter
 * stores when it creates a view holder, so it is set before any bind runs.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The Bing images of the last days, one card per entry, showing the picture at "url". */
public class PictureBingAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PictureBingAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // Glide.with(...).into(view) ties the request to that view, so a recycled card drops its
        // previous load and starts the new url.
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(data.get("url"))))
                .into(((ItemImageBinding) binding).image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
