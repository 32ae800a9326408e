/*
 * Binds sticker rows: each row is a HashMap whose "path", "width" and "height" entries drive one
 * Glide image load into an ItemImageStickerBinding. The list reaches BaseAdapter through the
 * constructor. onCreateView names the binding class, and onBindView fills it for a single row.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemImageStickerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageStickerBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageStickerBinding itemBinding = (ItemImageStickerBinding) binding;
        // The fixed host is prefixed to "path". Width and height go through String.valueOf and
        // then Double.parseDouble, so Integer, Double or String values all parse, and 120.6 rounds
        // to 121. A missing key becomes the text "null", which makes parseDouble throw
        // NumberFormatException.
        GlideCrossFade.apply(300, true, Glide.with(context).load("https://image.dbbqb.com/" + object.get("path")).centerCrop().override((int) Math.round(Double.parseDouble(String.valueOf(object.get("width")))), (int) Math.round(Double.parseDouble(String.valueOf(object.get("height"))))).priority(Priority.IMMEDIATE)).into(itemBinding.image);
    }

    /**
     * Returning the position gives every row its own view type, yet onCreateView ignores viewType
     * and always supplies the same binding class.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    public StickerAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }
}
