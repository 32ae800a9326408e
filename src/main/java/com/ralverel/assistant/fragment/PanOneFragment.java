/*
 * Searches a JSON API for a keyword and lists the results, with pull-to-refresh and load-more. A
 * refresh parses the first page, replaces listmap, stores the raw body in pages and installs a new
 * adapter whose click handler opens PanSixActivity. A load-more parses the next page, appends its
 * rows to listmap and its raw body to pages, and notifies the adapter. The click handler looks up
 * a row's detail in pages by the row's position, so the rows in listmap and the pieces in pages
 * must stay in the same order.
 */
package com.ralverel.assistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.assistant.activity.PanSixActivity;
import com.ralverel.assistant.adapter.PanOneAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentPanBinding;

import http.HttpRequest;

import app.callback.ItemClickListener;
import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PanOneFragment extends BaseFragment<FragmentPanBinding> {
	
	private String keyword;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds the rows parsed from the latest load-more. Its size gives the range passed to the
	 * insert notice.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	/** The bodies of the loaded pages, in order, which hold each row's object at its position. */
	private String pages = "";
	private int page = 1;
	
	/**
	 * Kept so the system can recreate the fragment, which then reads its keyword from the
	 * arguments.
	 */
	public PanOneFragment() {
	}

	public PanOneFragment(String keyword) {
		this.keyword = keyword;
		setArguments(arguments("string", keyword));
	}
	
	@Override
	public void lazyLoad() {
	}
	
	@Override
	public void onInitView(Bundle saveInstanceState, FragmentPanBinding binding, FragmentActivity activity) {
		// Read from the arguments, which a fragment restored by the system gets back.
		keyword = requireArguments().getString("string");
		binding.rv.setItemViewCacheSize(9999);
		binding.srl.setOnRefreshListener(e -> refreshData(binding));
		binding.srl.setOnLoadMoreListener(e -> loadMoreData(binding));
		binding.srl.autoRefresh();
	}
	
	private void refreshData(FragmentPanBinding binding) {
		page = 1;
		HttpRequest request = new HttpRequest();
		request.url = "https://yiso.fun/api/search?name=" + keyword + "&pageNo=" + page;
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
		request.newCall().enqueue(new BodyReader() {

				@Override
				public void onSuccess(Object result) {
					String body = (String) result;
					AppUtils.saveText(context, "", body);
					// The refresh indicator is stopped before parsing, so it also stops when the
					// body cannot be parsed.
					binding.getRoot().finishRefresh(true);
					try {
						HashMap<String, Object> map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
						// Each nested value is turned back into JSON and parsed again to get a
						// typed map or list. If "data" is missing, Gson turns null into "null" and
						// parses that back to null, so map2.get throws. The catch then leaves the
						// old list and adapter in place.
						HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
						listmap = new Gson().fromJson(new Gson().toJson(map2.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						// This resets the stored bodies together with listmap, so the positions in
						// both start again from the first page.
						pages = body;
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						// Each refresh builds a new adapter around the new listmap. Load-more
						// later appends into this same list and only sends insert notices.
						BaseAdapter adapter = new PanOneAdapter(listmap);
						adapter.setOnItemClickListener(new ItemClickListener() {

								@Override
								public void onItemClick(int position, HashMap<String, Object> value) {
									Intent intent = new Intent(context, PanSixActivity.class);
									// The detail extra comes from the bodies of all loaded pages,
									// indexed by the item position.
									intent.putExtra("data", textBetween(innermostPieces(pages, "{", "}").get(position), "{", "}"));
									startActivity(intent);
								}
							});
						binding.rv.setAdapter(adapter);
					} catch (JsonSyntaxException | NullPointerException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void type(Exception e) {
					binding.getRoot().finishRefresh(false);
				}
			});
	}
	
	private void loadMoreData(FragmentPanBinding binding) {
		// The page number is raised before the request is sent, and the failure callback lowers it
		// again so the same page is asked for on the next attempt.
		page++;
		HttpRequest request = new HttpRequest();
		request.url = "https://yiso.fun/api/search?name=" + keyword + "&pageNo=" + page;
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
		request.newCall().enqueue(new BodyReader() {
				@Override
				public void onSuccess(Object result) {
					String body = (String) result;
					binding.getRoot().finishLoadMore(true);
					try {
						HashMap<String, Object> map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
						HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
						morelistmap = new Gson().fromJson(new Gson().toJson(map2.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						listmap.addAll(morelistmap);
						// The body is appended after its rows are added, so the order of the
						// bodies stays the same as the order of the rows the click handler
						// indexes.
						pages += body;
						// With 20 rows already shown and 10 new ones, items 20 to 29 are reported
						// as inserted. If no adapter is set, requireNonNull throws and the catch
						// swallows it.
						Objects.requireNonNull(binding.rv.getAdapter())
							.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
					} catch (JsonSyntaxException | NullPointerException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void type(Exception e) {
					binding.getRoot().finishLoadMore(false);
					page--;
				}
			});
	}
	
	/**
	 * The keyword must be set in the field before autoRefresh, because the refresh listener reads
	 * it from there. The arguments are updated too, so a recreated fragment searches for the new
	 * keyword.
	 */
	public void refresh(String keyword) {
		this.keyword = keyword;
		requireArguments().putString("string", keyword);
		binding.srl.autoRefresh();
	}
}
