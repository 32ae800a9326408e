/*
 * Loads the avatar category list from a fixed endpoint and shows it in a RecyclerView. Tapping a
 * row opens a per-category screen through AppUtils.scheme. initActivity styles the bars and
 * toolbar, then issues the request behind the AppUtils.isLoading() guard. The BodyReader callback
 * unwraps the JSON and installs the adapter. Both callbacks dismiss the shared AppUtils.dialog
 * first.
 */
package com.ralverel.assistant.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.concurrent.futures.LoadingRequest;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.AvatarOneAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityAvatarOneBinding;

import app.util.AppUtils;
import app.util.BodyReader;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {
    /**
     * Reused: it holds the whole response first, then only its "res" object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The click listener reads this field when a row is tapped, so it sees whatever list was
     * assigned last.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("头像大全");
        binding.ctl.setSubtitle("多种分类高质量头像");
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        AppUtils.addItemSpacing(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);
        // The request runs only when AppUtils.isLoading() is false; otherwise the list stays empty.
        if (!AppUtils.isLoading()) {
            HttpRequest r = LoadingRequest.create(context);
            r.url = "http://m.adesk.com/v1/avatar/category";
            r.build().execute(
                    new BodyReader(2) {
                        @Override
                        public void onSuccess(Object result) {
                            // The cast assumes the result is a String; another type would throw
                            // ClassCastException, which the catch below does not cover.
                            String response = (String) result;
                            // The dialog is dismissed before parsing, so it closes even when
                            // parsing fails.
                            AppUtils.dialog.dismiss();
                            try {
                                // Three-step unwrap: response to map, then "res" re-serialized and
                                // parsed as a map, then its "category" parsed as a list of maps.
                                // For example, {"res":{"category":[{"id":"a","name":"b"}]}} yields
                                // one row. If "res" is missing, toJson(null) gives "null", which
                                // parses back to null, so the next map.get throws a caught
                                // NullPointerException.
                                map = new Gson().fromJson(response, new AvatarOneMapToken().getType());
                                map = new Gson().fromJson(new Gson().toJson(map.get("res")), new AvatarOneResMapTypeToken().getType());
                                listmap = new Gson().fromJson(new Gson().toJson(map.get("category")), new AvatarOneCategoryListTypeToken().getType());
                                // Animates the RecyclerView's layout change when the adapter is
                                // attached.
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                BaseAdapter adapter = new AvatarOneAdapter(listmap);
                                // Each tap reads "id" and "name" from the row at that position; a
                                // missing key throws NullPointerException inside the listener,
                                // outside the catch below. The category URL is encoded so that it
                                // arrives whole as the route's "url"; limit=-1 is passed through as
                                // written.
                                adapter.setOnItemClickListener(
                                        (itemView, pos, item) ->
                                                AppUtils.scheme(
                                                        "https://images.example/avatar_two?url=" + Uri.encode("http://m.adesk.com/v1/avatar/category/item?category=" + listmap.get(pos).get("id").toString() + "&limit=-1&adult=false&first=1&order=new") + "&name=" + listmap.get(pos).get("name").toString())
                                );
                                // Reached only after all parsing succeeds; on a caught exception
                                // no adapter is set and the list stays empty.
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // Parse failures are only logged; the user sees an empty list.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // On a network failure only the dialog is closed; nothing retries and
                            // the list stays empty.
                            AppUtils.dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The toolbar's navigation icon is routed to the normal back handling.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }
}
