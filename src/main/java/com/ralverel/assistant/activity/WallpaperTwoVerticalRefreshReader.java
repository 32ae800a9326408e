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
 * WallpaperTwoActivity's reader of a refreshed first page of the vertical images (its dialog is WallpaperShowListener case 0's). The pieces reach the activity through the fields activity or
 * outer; the list it reads becomes the activity's list, which load-more appends to.
 */
public class WallpaperTwoVerticalRefreshReader extends BodyReader {
	public final WallpaperTwoActivity activity;
	public final WallpaperTwoActivity outer;
	private final ActivityWallpaperTwoBinding binding;
	private final Context context;
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	/**
	 * Binding and context are copied here, so the reader must be made after the activity has set
	 * them.
	 */
	public WallpaperTwoVerticalRefreshReader(WallpaperTwoActivity screen) {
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
		// The refresh indicator is finished before parsing, so it stops even when
		// the body cannot be parsed.
		binding.srl.finishRefresh(true);
		try {
			map =
					new Gson()
							.fromJson(
									responseValue,
									new TypeToken<HashMap<String,
											Object>>() {
									}.getType());
			// The path read is {"res":{"vertical":[...]}}. A missing key leads to a
			// NullPointerException, which the catch absorbs.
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
													"vertical")),
									new TypeToken<ArrayList<HashMap<String, Object>>>() {
									}.getType());
			// The activity's list is replaced, so load-more appends to the refreshed page.
			activity.listmap = listmap;
			// The cache size matches the item count, so loaded rows stay bound instead of being
			// recycled.
			binding.rv.setItemViewCacheSize(listmap.size());
			TransitionManager.beginDelayedTransition(binding.rv,
					new AutoTransition());
			BaseAdapter ad = new WallpaperTwoAdapter(listmap);
			// A tap opens the 操作方式 dialog (打开 / 下载 / 复制 of "img").
			ad.setOnItemClickListener((view, position, item) -> showImageDialog((HashMap) item));
			// Three columns, as on the screen's first page of vertical images.
			binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
			binding.rv.setAdapter(ad);
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Exception e) {
		// Reporting false lets the refresh layout show the failed state. The
		// current list is kept.
		binding.srl.finishRefresh(false);
	}

	/** The 操作方式 dialog of an image, its buttons wired by WallpaperShowListener case 0. */
	void showImageDialog(HashMap item) {
		// The link comes from String.valueOf, so a missing "img" shows as "null". The dialog uses
		// the context captured when the reader was made.
		ImageActions.show(context, "操作方式", String.valueOf(item.get("img")), dialog -> new WallpaperShowListener(this, dialog, item, 0));
	}
}
