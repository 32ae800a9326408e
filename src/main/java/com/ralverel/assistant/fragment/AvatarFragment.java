/*
 * Shows a paged, pull-to-refresh list of avatar sets for one type. onInitView wires the
 * RecyclerView and the refresh layout, and autoRefresh starts the first load through the refresh
 * listener. A refresh always asks for page 1, and load-more asks for the page after the last one
 * received. Each request's callback parses the JSON list into listmap, which the adapter shares,
 * and then closes both refresh indicators.
 */
package com.ralverel.assistant.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.activity.AvatarDetailsActivity;
import com.ralverel.assistant.adapter.AvatarAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;
import app.util.BodyReader;
import http.HttpRequest;

/**
 * One tab of 我要个性网(头像): the avatar sets of one kind, a page at a time, from the stand-in's set
 * list (the code names no source for it). A tap opens the set in AvatarDetailsActivity.
 */
public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    /**
     * Set by the constructor and read again from the arguments in onInitView; it forms part of the
     * request URL.
     */
    private String type;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private AvatarAdapter adapter;
    /**
     * The last page merged into listmap; load-more asks for page + 1.
     */
    private int page = 1;

    /**
     * Needed so the system can re-create the fragment; type then comes from the saved arguments.
     */
    public AvatarFragment() {
    }

    /**
     * Stores type in the arguments as well as the field, so a re-created instance can recover it.
     */
    public AvatarFragment(String type) {
        this.type = type;
        setArguments(arguments("type", type));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // Read from the arguments, which a fragment restored by the system gets back.
        type = requireArguments().getString("type");
        AppUtils.addItemSpacing(binding.rv, 10);
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AvatarAdapter(listmap);
        // String.valueOf turns a missing url or name into the text "null" instead of throwing.
        adapter.setOnItemClickListener((view, position, item) -> startActivity(new Intent(context, AvatarDetailsActivity.class)
                .putExtra("url", String.valueOf(item.get("url")))
                .putExtra("name", String.valueOf(item.get("name")))));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(layout -> load(1));
        binding.srl.setOnLoadMoreListener(layout -> load(page + 1));
        binding.srl.autoRefresh();
    }

    /**
     * Left empty because loading starts from autoRefresh in onInitView.
     */
    @Override
    public void lazyLoad() {
    }

    /** Page 1 replaces the list; a later page is appended. */
    private void load(int next) {
        HttpRequest request = new HttpRequest();
        request.url = "https://m.woyaogexing.com/touxiang/" + type + "/list.json?page=" + next;
        request.build().enqueue(new BodyReader(2) {
            @Override
            public void onSuccess(Object result) {
                try {
                    ArrayList<HashMap<String, Object>> sets = new Gson().fromJson((String) result, new ListTypeToken01().getType());
                    if (next == 1) {
                        listmap.clear();
                    }
                    // Example: with 20 items shown and 10 new ones from page 4, start is 20,
                    // positions 20 to 29 are announced and page becomes 4.
                    int start = listmap.size();
                    listmap.addAll(sets);
                    page = next;
                    if (next == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(start, sets.size());
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    // A body that parses to null makes addAll throw; the exception is caught here,
                    // so page is not advanced and the next load-more asks for the same page.
                    e.printStackTrace();
                }
                // One callback serves both gestures, so it closes both indicators instead of
                // tracking which one started the load.
                binding.srl.finishRefresh(true);
                binding.srl.finishLoadMore(true);
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
