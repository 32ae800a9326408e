/*
 * Shows each tool's title and subtitle, loads its "img" URL as a bitmap, and tints the row
 * background with that bitmap's dominant color. It also shifts and fades the content as the root
 * view's mask moves: onBindView registers a mask listener that passes each new mask rectangle to
 * applySlideOffset.
 */
package com.ralverel.assistant.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.activity.result.MapText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemHotToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.animation.AnimationUtils;

public class HotToolAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * RestrictedApi is suppressed for Material's library-internal AnimationUtils, which
     * applySlideOffset calls.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemHotToolBinding itemBinding = (ItemHotToolBinding) binding;
        MapText.show(data, "title", itemBinding.title);
        MapText.show(data, "subtitle", itemBinding.subTitle);

        RequestBuilder<Bitmap> requestBuilder =
            Glide.with(context)
                .asBitmap()
                .load(String.valueOf(data.get("img")));

        // A CustomTarget built without sizes asks Glide for the original size. The bitmap is set
        // by hand because Palette needs it. generate runs asynchronously and falls back to
        // transparent when there is no dominant swatch.
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                itemBinding.image.setImageBitmap(resource);
                Palette.from(resource).generate(palette -> {
                    if (palette != null) {
                        itemBinding.layout.setBackgroundColor(palette.getDominantColor(Color.TRANSPARENT));
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

        // 处理位移
        itemBinding.getRoot().setOnMaskChangedListener(
            maskRect -> applySlideOffset(itemBinding, maskRect)
        );
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup group, int viewType) {
        return ItemHotToolBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public HotToolAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    /**
     * 滑动回调
     */
    public static void applySlideOffset(ItemHotToolBinding itemBinding, RectF offset) {
        // Both values follow offset.left. The layout moves right by that amount, and lerp maps
        // left 0 to alpha 1, left 40 to 0.5, and left 80 or more to 0, clamping outside that
        // range.
        itemBinding.layout.setTranslationX(offset.left);

        itemBinding.layout.setAlpha(
                AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 80.0f, offset.left)
        );
    }

}
