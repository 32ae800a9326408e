/*
 * Renders list entries with an image from "img" and two HTML-formatted text lines from "name" and
 * "time", bound into an ItemVxatApkBinding. The constructor hands the list to BaseAdapter.
 * onCreateView supplies the binding class, and onBindView fills each row.
 */
package com.ralverel.assistant.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.widget.GlideCrossFade;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatApkAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVxatApkBinding.class;
    }

    /**
     * Silences the lint CheckResult check, which flags calls whose return value is discarded, for
     * this whole method.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        final ItemVxatApkBinding itemBinding = (ItemVxatApkBinding) binding;
        // Integer.MIN_VALUE keeps the original image size
        GlideCrossFade.apply(300, true, Glide.with(context).load(String.valueOf(object.get("img"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(itemBinding.image);
        // fromHtml parses the value as HTML, so markup such as bold tags becomes styled text.
        // COMPACT mode separates block elements with a single line break.
        itemBinding.name.setText(HtmlCompat.fromHtml(String.valueOf(object.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The "time" value is shown in the content view; no separate time view is bound.
        itemBinding.content.setText(HtmlCompat.fromHtml(String.valueOf(object.get("time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Position is returned as the view type, so each row gets a distinct type while the binding
     * class never changes.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    public VxatApkAdapter(ArrayList<HashMap<String, Object>> object) {
        super(object);
    }

}
