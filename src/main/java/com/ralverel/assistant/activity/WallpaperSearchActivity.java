/*
 * Runs a wallpaper search whose results fill two pager pages, tabbed 横屏 and 竖屏. Two full-size
 * RecyclerViews are built up front and served as those pages. A search action sends the trimmed
 * word to the landscape and portrait search endpoints at once. Each response goes to its own
 * reader, which uses results to pull out the image list and fills lists[0] or lists[1]. The lists
 * array is the state shared by the pager and the readers, so it is filled before the adapter is
 * set or any request is sent.
 */
package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityWallpaperSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/**
 * 壁纸搜索: a search word, then the first 30 images of each of its two feeds in two tabs: 横屏 (the
 * "wallpaper" feed, read by WallpaperSearchLandscapeReader) and 竖屏 (the "vertical" feed, read by
 * WallpaperSearchPortraitReader).
 */
public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    /** The result lists of the 横屏 and 竖屏 feeds, the pager's two pages. */
    public final RecyclerView[] lists = new RecyclerView[2];

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸搜索");
        binding.ctl.setSubtitle("横屏与竖屏高清壁纸");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The pages exist before the adapter is set because onCreateViewHolder hands out these
        // same views instead of inflating new ones.
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new RecyclerView(this);
            lists[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        binding.viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return lists.length;
            }

            @Override
            public int getItemViewType(int position) {
                // Each position returns its own view type, so onCreateViewHolder receives viewType
                // 0 or 1 and uses it directly as the index into lists.
                return position;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(lists[viewType]) {
                };
            }

            // There is nothing to bind: each holder already wraps its page's list, and the readers
            // set that list's adapter.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        });
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(position == 0 ? "横屏" : "竖屏")).attach();
        binding.edit.setOnEditorActionListener(new EditorActionListener(this, 2));
    }

    /** A search sends the word to both feeds; each reader fills its own list. */
    public static boolean handleEditorAction(WallpaperSearchActivity activity, TextView textView, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The trimmed word goes into the URL path as is; an empty word still sends both requests.
        String word = textView.getText().toString().trim();
        HttpRequest landscape = new HttpRequest();
        landscape.setUrl("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + word + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=0&order=new");
        // Both requests are enqueued without waiting, so the two tabs may fill in either order;
        // each reader touches only its own list.
        landscape.build().enqueue(new WallpaperSearchLandscapeReader(activity));
        HttpRequest portrait = new HttpRequest();
        portrait.setUrl("http://so.picasso.adesk.com/v1/search/vertical/resource/" + word + "?limit=30&channel=nearme&adult=false&first=0&skip=0&order=new");
        portrait.build().enqueue(new WallpaperSearchPortraitReader(activity));
        return true;
    }

    /** The images of a feed's answer, {"res":{key:[...]}}; none when it cannot be read. */
    static ArrayList<HashMap<String, Object>> results(String body, String key) {
        // Three passes: parse the body, re-serialize and reparse res, then re-serialize and
        // reparse res[key]. For {"res":{"wallpaper":[{…},{…}]}} with key "wallpaper", this returns
        // the two maps. A missing key yields null, which is replaced by an empty list. A missing
        // res, a null body or malformed JSON throws, and also ends in an empty list.
        try {
            HashMap<String, Object> map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
            ArrayList<HashMap<String, Object>> images = new Gson().fromJson(new Gson().toJson(map.get(key)), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            return images == null ? new ArrayList<>() : images;
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
