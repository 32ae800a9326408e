/*
 * Turns the HTML of one avatar set page into the details screen. On success it cuts out each
 * avatar's image address for the grid and puts the page's author and heading in the collapsing
 * bar. Tapping an avatar opens a dialog to open, download or copy it. Both outcomes close
 * AppUtils.dialog, so the loading dialog also goes away on failure.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.assistant.adapter.AvatarDetailsAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityAvatarDetailsBinding;

import app.util.AppUtils;
import app.util.BodyReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * AvatarDetailsActivity's reader of the set page: scrapes the avatars into the grid and the page's
 * title and author into the bar. The pieces reach the activity through its activity field.
 */
public class AvatarDetailsSetReader extends BodyReader {
    public final AvatarDetailsActivity activity;
    private final ActivityAvatarDetailsBinding binding;
    private final Context context;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Never cleared, so a second onSuccess on the same reader appends the new set's avatars to the
     * first set's.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    public AvatarDetailsSetReader(AvatarDetailsActivity activity) {
        super(2);
        this.activity = activity;
        binding = activity.binding;
        context = activity.context;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onSuccess(Object _param1) {
      final String _response = (String) _param1;
      AppUtils.dialog.dismiss();
      try {
        // Takes the text from the first tile marker up to "</ul>" and splits it on that marker,
        // one piece per tile; e.g. three tiles give three pieces, each starting just after a
        // marker.
        list = new ArrayList<>(Arrays.asList(AppUtils.between(_response, "<li class=\"tx-box size big\">", "</ul>").split("<li class=\"tx-box size big\">")));
        for(int i = 0; i < list.size(); i++) {
          map = new HashMap<>();
          map.put("img", "https:".concat(AppUtils.between(list.get(i), "data-src=\"", "\"")));
          listmap.add(map);
        }
        BaseAdapter adapter = new AvatarDetailsAdapter(listmap);
        adapter.setOnItemClickListener((itemView, pos, item) -> {
          onItemClick((HashMap<String, Object>) item);
        });
        // The bar text and the grid change inside one transition, so they appear together.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.ctl.setSubtitle(AppUtils.between(_response, "<p class=\"u-username\">", "</p>"));
        binding.ctl.setTitle(AppUtils.between(_response, "<h1 class=\"m-page-title\">", "</h1>"));
        binding.rv.setAdapter(adapter);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  
    @Override
    public void onFailure(Exception exception) {
      AppUtils.dialog.dismiss();
    }

    /**
     * The 操作方式 dialog of a set's avatar, as DialogShowListener2 case 0 wires it: 打开, 下载 and
     * 复制 of "img".
     */
    private void onItemClick(HashMap<String, Object> item) {
        String img = String.valueOf(item.get("img"));
        // Download passes the address as both the link and Aria's extend field, and saves the file
        // as png.
        ImageActions.show(context, "操作方式", img,
                dialog -> ImageActions.open(dialog, activity, img),
                dialog -> ImageActions.download(dialog, activity, binding.getRoot(), img, img, "png"),
                dialog -> ImageActions.copy(dialog, context, img));
    }
}
