/*
 * Handles the answer to a refresh of the landscape images. It ends the pull-to-refresh as success
 * or failure and reads res.wallpaper from the body. It stores that list as the activity's listmap
 * and installs a two-column grid with a new WallpaperThreeAdapter whose taps go to
 * activity.onImageClick. binding and context are copied from the activity in the constructor, so
 * the reader must be built after the activity has set them.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.assistant.adapter.WallpaperThreeAdapter;
import com.ralverel.assistant.adapter.WallpaperTwoAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityWallpaperTwoBinding;

import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WallpaperTwoActivity's reader of a refreshed first page of the landscape images (its dialog is DialogShowListener3 case 1's). The pieces reach the activity through the fields activity or
 * outer; the list it reads becomes the activity's list, which load-more appends to.
 */
public class WallpaperTwoLandscapeRefreshReader extends BodyReader {
	public final WallpaperTwoActivity activity;
	public final WallpaperTwoActivity outer;
	private final ActivityWallpaperTwoBinding binding;
	private final Context context;
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	public WallpaperTwoLandscapeRefreshReader(WallpaperTwoActivity screen) {
		super(2);
		activity = screen;
		outer = screen;
		binding = screen.binding;
		context = screen.context;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onSuccess(Object data) {
		String responseValue = (String) data;
		// The refresh is marked successful as soon as any body arrives, before parsing; a body
		// that fails to parse leaves the old list and adapter in place.
		binding.srl.finishRefresh(true);
		try {
			map =
					new Gson()
							.fromJson(
									responseValue,
									new TypeToken<HashMap<String,
											Object>>() {
									}.getType());
			map =
					new Gson()
							.fromJson(
									new Gson()
											.toJson(map
													.get("res")),
									new TypeToken<HashMap<String,
											Object>>() {
									}.getType());
			listmap =
					new Gson()
							.fromJson(
									new Gson()
											.toJson(map.get(
													"wallpaper")),
									new TypeToken<ArrayList<HashMap<String, Object>>>() {
									}.getType());
			// Handing the activity this list replaces its previous one, so later load-more appends
			// go to the page just read.
			activity.listmap = listmap;
			// The view cache is sized to the whole page, e.g. 30 for 30 images, so rows scrolled
			// off screen are kept instead of being rebound.
			binding.rv.setItemViewCacheSize(listmap.size());
			TransitionManager.beginDelayedTransition(binding.rv,
					new AutoTransition());
			BaseAdapter ad = new WallpaperThreeAdapter(listmap);
			// A tap opens the 操作方式 dialog (打开 / 下载 / 复制 of "img").
			ad.setOnItemClickListener((view, position, item) -> activity.onImageClick((HashMap<String, Object>) item));
			binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
			binding.rv.setAdapter(ad);
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Exception e) {
		// Only the refresh indicator is ended, as failed; the current list and adapter remain.
		binding.srl.finishRefresh(false);
	}
}
