/*
 * Binds search result rows, each a HashMap, into the shared ItemMusicKwBinding row layout. The
 * "name" entry is parsed as HTML into styled text, and the "size" and "time" entries fill the
 * second line. Every row reports view type 0, so one layout serves the whole list.
 */
package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Cloud-drive search rows from the JSON search: the file name (HTML) and its size and date. */
public class PanOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public PanOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicKwBinding itemBinding = (ItemMusicKwBinding) binding;
        // String.valueOf turns a missing "name" into the text "null" rather than failing, and
        // FROM_HTML_MODE_COMPACT turns inline markup into spans on the text.
        itemBinding.name.setText(HtmlCompat.fromHtml(String.valueOf(data.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Plain concatenation also prints an absent size or time as "null", and two spaces
        // separate the values.
        itemBinding.content.setText(data.get("size") + "  " + data.get("time"));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
