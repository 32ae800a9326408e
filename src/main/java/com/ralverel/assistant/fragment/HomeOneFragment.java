/*
 * Builds the home tab: a snapping carousel of hot entries and a row of chips for a fixed set of
 * tool names. The carousel shows FirstActivity.hotTools, and each tap is routed by the entry's
 * type field. Tool entries go to ToolLauncher by title, and link entries open BrowserActivity with
 * their url. Each chip passes its own text to ToolLauncher.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.tools.ToolLauncher;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselSnapHelper;
import com.google.android.material.chip.Chip;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.R;
import com.ralverel.assistant.activity.FirstActivity;
import com.ralverel.assistant.adapter.HotToolAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentHomeOneBinding;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {
    @Override
    public void lazyLoad() {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding viewBinding, FragmentActivity activity) {
        // The adapter shows the static list held by FirstActivity.
        HotToolAdapter hotToolAdapter = new HotToolAdapter(FirstActivity.hotTools);
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager();
        carouselLayoutManager.setCarouselStrategy(new com.google.android.material.carousel.HotToolCarouselStrategy());
        // The two type checks are independent, so an entry whose type contains both words runs
        // both actions.
        hotToolAdapter.setOnItemClickListener((view, position, map) -> {
            // tool entries open the tool, link entries open the browser
            if (String.valueOf(map.get("type")).contains("工具")) {
                ToolLauncher.open(context, String.valueOf(map.get("title")), view);
            }
            if (String.valueOf(map.get("type")).contains("网址")) {
                startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("url"))));
            }
        });
        // Keeps up to 99 offscreen item views instead of recycling them.
        viewBinding.hotRv.setItemViewCacheSize(99);
        viewBinding.hotRv.setLayoutManager(carouselLayoutManager);
        viewBinding.hotRv.setAdapter(hotToolAdapter);
        // Snaps scrolling to carousel items.
        new CarouselSnapHelper().attachToRecyclerView(viewBinding.hotRv);
        // The pipe is escaped because split takes a regex, in which a bare "|" means alternation.
        for (String s : "每日一文|随机美女视频|Bing每日一图|时间屏幕|图片取色|随机笑话②|影视解析".split("\\|")) {
            // Inflated with the group as parent for layout params but not attached, then added
            // explicitly below.
            Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.item_chips, viewBinding.group, false);
            chip.setText(s);
            // The chip's displayed text doubles as the tool name passed to the launcher.
            chip.setOnClickListener(it -> ToolLauncher.open(context, String.valueOf(chip.getText()), it));
            viewBinding.group.addView(chip);
        }
    }

}
