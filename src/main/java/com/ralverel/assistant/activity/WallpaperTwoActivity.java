/*
 * Shows a paged grid of wallpapers for one category, whose id comes from the intent's "id" extra
 * and whose title appends 壁纸 to the "bt" extra. Requests go either to a vertical endpoint or, when
 * the second toggle group selects the other button, to a wallpaper endpoint that also sends Host
 * and User-Agent headers. Changing sort or orientation calls autoRefresh, whose refresh listener
 * resets the shared skip offset to 0 and reloads. The load-more listener advances skip by 30 and
 * appends the parsed page to listmap. onImageClick builds an action dialog for one item's "img"
 * link.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.concurrent.futures.LoadingRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.R;
import com.ralverel.assistant.adapter.WallpaperThreeAdapter;
import com.ralverel.assistant.adapter.WallpaperTwoAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityWallpaperTwoBinding;

import app.util.AppUtils;
import app.util.BodyReader;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {

	/**
	 * Scratch map reused by each load-more parse, holding first the whole body and then its "res"
	 * object.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Holds all items loaded so far; its size after a page is appended gives the inserted range.
	 * It is package-private, so other classes in this package can reach it.
	 */
	ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds the last parsed page, or null when the body lacked the list key.
	 */
	private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
	/**
	 * Sent as the skip query parameter. Both orientations share it, so refreshList resets it to 0
	 * before each first page.
	 */
	private int skip = 0;
	/**
	 * When true the vertical endpoint is used; when false the wallpaper endpoint with its extra
	 * headers is used. Only toggle2 changes it.
	 */
	private boolean vertical = true;
	/**
	 * Sent as the order parameter; onSortChanged sets it to "new" or "hot".
	 */
	private String sort = "new";

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.transparentBar();
		mImmersionBar.titleBar(binding.toolbar);
		// uiMode 33 is a normal-type UI with night mode on
		mImmersionBar
				.statusBarDarkFont(
						getResources().getConfiguration().uiMode != 33);
		mImmersionBar
				.navigationBarDarkIcon(
						getResources().getConfiguration().uiMode != 33);
		mImmersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(getIntent().getStringExtra("bt") + "壁纸");
		binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
		AppUtils.addItemSpacing(binding.rv, 10);


		// The first page is requested only when AppUtils.isLoading() is false. At this point skip
		// is 0 and sort is "new", and the vertical endpoint is used.
		if (!AppUtils.isLoading()) {
			HttpRequest request = LoadingRequest.create(this.context);
			request.url =
					"http://service.picasso.adesk.com/v1/vertical/category/"
							+ getIntent().getStringExtra("id")
							+ "/vertical?limit=30&adult=false&skip="
							+ skip + "&order=" + sort;
			request.execute().enqueue(new WallpaperTwoVerticalPageReader(this));
		}

		// The autoRefresh calls from both toggle groups reach refreshList through this listener.
		binding.srl.setOnRefreshListener(__ -> refreshList(binding.srl));
		binding.srl.setOnLoadMoreListener(__ -> loadMore(binding.srl));
		binding.toggle.addOnButtonCheckedListener((toggleButton, checkedId, isChecked) -> onSortChanged(toggleButton, checkedId, isChecked));
		binding.toggle2.addOnButtonCheckedListener((toggleButton, checkedId, isChecked) -> {
			// Only the newly checked button acts. The unchecked event of the other button has
			// isChecked false and is ignored, so one switch causes one refresh.
			if (checkedId == R.id.b2 && isChecked) {
				vertical = true;
				binding.srl.autoRefresh();
			}
			if (checkedId == R.id.b3 && isChecked) {
				vertical = false;
				binding.srl.autoRefresh();
			}
		});
	}

	private void onBackClicked(View _view) {
		onBackPressed();
	}

	private void onSortChanged(MaterialButtonToggleGroup toggleButton, int checkedId, boolean isChecked) {
		// Like the orientation toggle, only the checked event triggers a refresh, so one sort
		// change reloads once.
		if (checkedId == R.id.b && isChecked) {
		sort = "new";
			binding.srl.autoRefresh();
		}
		if (checkedId == R.id.b1 && isChecked) {
			sort = "hot";
			binding.srl.autoRefresh();
		}
	}

	private void refreshList(SmartRefreshLayout srl) {
		if (vertical) {
			if (!AppUtils.isLoading()) {
				// Resetting skip makes load-more continue from the new list's start; after a sort
				// change the next load asks for skip=30.
				skip = 0;
				HttpRequest request = new HttpRequest();
				request.url =
						"http://service.picasso.adesk.com/v1/vertical/category/"
								+ getIntent().getStringExtra("id")
								+ "/vertical?limit=30&adult=false&skip="
								+ skip + "&order=" + sort;
				request.execute().enqueue(new WallpaperTwoVerticalRefreshReader(this));

			}
		} else {
			if (!AppUtils.isLoading()) {
				skip = 0;
				HttpRequest request = new HttpRequest();
				request.url =
						"http://service.aibizhi.adesk.com/v1/wallpaper/category/"
								+ getIntent().getStringExtra("id")
								+ "/wallpaper?limit=30&adult=false&skip="
								+ skip + "&order=" + sort;
				// Only the wallpaper endpoint gets these explicit Host and User-Agent headers.
				request.addHeader("Host", "service.aibizhi.adesk.com");
				request.addHeader("User-Agent", "picasso,285,nearme");
				request.execute().enqueue(new WallpaperTwoLandscapeRefreshReader(this));

			}
		}
	}

	private void loadMore(SmartRefreshLayout srl) {
		if (vertical) {
			if (!AppUtils.isLoading()) {
				// The offset moves forward by the page size of 30 before the request is sent. The
				// third page asks for skip=60. A page that fails moves it back.
				skip += 30;
				HttpRequest request = new HttpRequest();
				request.url =
						"http://service.picasso.adesk.com/v1/vertical/category/"
								+ getIntent().getStringExtra("id")
								+ "/vertical?limit=30&adult=false&skip="
								+ skip + "&order=" + sort;
				request.execute().enqueue(new BodyReader(2) {
					@Override
					public void onSuccess(Object data) {
						String responseValue = (String) data;
						binding.srl.finishLoadMore(true);
						try {
							// The body is parsed in three steps: the whole object, then "res"
							// re-serialized and parsed as a map, then its "vertical" array as a
							// list of maps. A missing key becomes null at the next step, and the
							// resulting NullPointerException is caught together with JSON syntax
							// errors.
							map = new Gson()
									.fromJson(
											responseValue, new TypeToken<HashMap<String,
													Object>>() {
											}.getType());
							map = new Gson()
									.fromJson(
											new Gson()
													.toJson(map.get("res")),
											new TypeToken<HashMap<String,
													Object>>() {
											}.getType());
							nextPage = new Gson()
									.fromJson(
											new Gson()
													.toJson(map.get("vertical")),
											new TypeToken<ArrayList<HashMap<String, Object>>>() {
											}.getType());
							// The items are appended before the adapter is notified. With 30 items
							// shown and 30 new ones, listmap grows to 60 and the reported range
							// starts at 60 - 30 = 30 with a count of 30.
							listmap.addAll(nextPage);
							// The view cache grows with the list, so up to every loaded item's
							// view can stay cached instead of being rebound.
							binding.rv.setItemViewCacheSize(listmap.size());
							Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
						} catch (JsonSyntaxException | NullPointerException e) {
							e.printStackTrace();
							// The advance is undone so the next load-more asks for the same offset
							// again.
							skip -= 30;
						}
					}

					@Override
					public void onError(Exception error) {
						binding.srl.finishLoadMore(false);
						skip -= 30;
					}
				});

			}
		} else {
			if (!AppUtils.isLoading()) {
				// The same advance-and-roll-back rule as the vertical branch applies, on the same
				// skip counter.
				skip += 30;
				HttpRequest request = new HttpRequest();
				request.url =
						"http://service.aibizhi.adesk.com/v1/wallpaper/category/"
								+ getIntent().getStringExtra("id")
								+ "/wallpaper?limit=30&adult=false&skip="
								+ skip + "&order=" + sort;
				request.addHeader("Host", "service.aibizhi.adesk.com");
				request.addHeader("User-Agent", "picasso,285,nearme");
				request.execute().enqueue(new BodyReader(2) {
					@Override
					public void onSuccess(Object data) {
						String responseValue = (String) data;
						binding.srl.finishLoadMore(true);
						try {
							map = new Gson()
									.fromJson(
											responseValue, new TypeToken<HashMap<String,
													Object>>() {
											}.getType());
							map = new Gson()
									.fromJson(
											new Gson()
													.toJson(map.get("res")),
											new TypeToken<HashMap<String,
													Object>>() {
											}.getType());
							// Pages from the wallpaper endpoint keep their list under "wallpaper"
							// instead of "vertical".
							nextPage = new Gson()
									.fromJson(
											new Gson()
													.toJson(map.get("wallpaper")),
											new TypeToken<ArrayList<HashMap<String, Object>>>() {
											}.getType());
							listmap.addAll(nextPage);
							binding.rv.setItemViewCacheSize(listmap.size());
							Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
						} catch (JsonSyntaxException | NullPointerException e) {
							e.printStackTrace();
							skip -= 30;
						}
					}

					@Override
					public void onError(Exception error) {
						binding.srl.finishLoadMore(false);
						skip -= 30;
					}
				});

			}
		}
	}

	/**
	 * The 操作方式 dialog of an image: 打开, 下载 (with the thumbnail link as extend field) and 复制 of
	 * "img", as EventDispatcher case 7, WallpaperShowListener case 0 and DialogShowListener3 case 1
	 * wire it.
	 */
	void onImageClick(HashMap<String, Object> item) {
		// String.valueOf turns a missing "img" into the text "null" instead of throwing, so the
		// dialog still opens.
		String img = String.valueOf(item.get("img"));
		ImageActions.show(context, "操作方式", img,
				dialog -> ImageActions.open(dialog, this, img),
				dialog -> ImageActions.download(dialog, this, binding.getRoot(), img, img + "&imageView2/3/h/360", "png"),
				dialog -> ImageActions.copy(dialog, context, img));
	}
}
