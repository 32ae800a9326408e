/*
 * Searches a web page for a keyword and shows the hits in a list that supports pull-to-refresh and
 * load-more. A refresh resets the page number and sends its request to a PanFourPageReader, which
 * is given this fragment and the binding. A load-more asks for the next page, cuts the body into
 * rows at the van-row tags, appends those rows to the shared listmap and notifies the existing
 * adapter. The keyword lives both in a field and in the arguments, and refresh(String) updates
 * both before starting a refresh through the layout.
 */
package com.ralverel.assistant.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentPanBinding;

import http.HttpRequest;

import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {
	
	private String keyword;
	/**
	 * Rows shown by the list. Load-more appends to it, and getListmap returns this same list
	 * rather than a copy.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Buffer for one load-more batch. It is cleared before each parse so that only the new rows
	 * are appended and counted in the insert notice.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	private int page = 1;
	
	/**
	 * Kept so the system can recreate the fragment, which then gets its keyword back from the
	 * arguments.
	 */
	public PanFourFragment() {
	}

	public PanFourFragment(String keyword) {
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
		request.url = "https://www.aipanso.com/search?page=" + page + "&k=" + keyword + "&s=1&t=-1";
		request.newCall().enqueue(new PanFourPageReader(this, binding));
	}

	private void loadMoreData(FragmentPanBinding binding) {
		// The number is raised before the request is sent. The failure callback lowers it again,
		// so a failed load of page 3 leaves page at 2 and the next attempt asks for page 3 again.
		page++;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.aipanso.com/search?page=" + page + "&k=" + keyword + "&s=1&t=-1";
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
		request.newCall().enqueue(new BodyReader() {
				@Override
				public void onSuccess(Object result) {
					String body = (String) result;
					binding.getRoot().finishLoadMore(true);
					try {
						morelistmap.clear();
						String[] rows = AppUtils.between(AppUtils.between(body, "</van-dropdown-menu>", "<div>"), "<van-row>", "").split("<van-row>");
						if (rows.length != 0) {
							for (String e : rows) {
								HashMap<String, Object> map = new HashMap<>();
								map.put("img", "https://www.aipanso.com" + AppUtils.between(e, "thumb=\"", "\""));
								map.put("name", AppUtils.between(e, "<template #title>", "</template>").replace("red", "null"));
								map.put("url", AppUtils.between(e, "href=\"", "\""));
								map.put("time", AppUtils.between(e, "<template #bottom>", "</template>"));
								morelistmap.add(map);
							}
							listmap.addAll(morelistmap);
							// The new rows start where the old list ended: with 20 rows already
							// shown and 10 added, the size is 30, so 10 items are inserted from
							// position 20. If no adapter is set yet, requireNonNull throws, and
							// the catch below swallows it after the rows are already in listmap.
							Objects.requireNonNull(binding.rv.getAdapter())
								.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
						}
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
	
	public static ArrayList getListmap(PanFourFragment fragment) {
		return fragment.listmap;
	}

	/**
	 * The keyword must be updated in the field before the refresh starts, because autoRefresh runs
	 * the refresh listener and refreshData reads the field. The arguments must already exist, or
	 * requireArguments throws.
	 */
	public void refresh(String keyword) {
		this.keyword = keyword;
		requireArguments().putString("string", keyword);
		binding.srl.autoRefresh();
	}
}
