/*
 * Reads the first results page for PanFourFragment, which arrives as HTML rather than JSON. The
 * fragment's list is emptied, and the markup is cut into one chunk per entry. Each chunk yields a
 * map with img, name, url and time taken between fixed markers. A new PanTwoAdapter is then set on
 * the RecyclerView with an automatic transition.
 */
package com.ralverel.assistant.fragment;

import androidx.constraintlayout.core.state.MultiCallbackHandler;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.PanTwoAdapter;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.FragmentPanBinding;

import java.util.HashMap;

import app.util.AppUtils;
import app.util.BodyReader;

/** The first-page callback of PanFourFragment; its adapter's clicks go to MultiCallbackHandler. */
public final class PanFourPageReader extends BodyReader {
    public final PanFourFragment fragment;
    private final FragmentPanBinding binding;

    public PanFourPageReader(PanFourFragment fragment, FragmentPanBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object result) {
        String body = (String) result;
        // Ended before parsing so that the spinner stops whatever the markup holds.
        binding.getRoot().finishRefresh(true);
        try {
            // Cleared first, so entries from an earlier response never mix with these.
            PanFourFragment.getListmap(fragment).clear();
            // One chunk of the result page per <van-row> entry
            String[] rows = AppUtils.between(AppUtils.between(body, "</van-dropdown-menu>", "<div>"), "<van-row>", "").split("<van-row>");
            // split gives an empty array only when the text consists of separators alone, such as
            // "<van-row><van-row>". In that case no adapter is set.
            if (rows.length != 0) {
                for (String e : rows) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The thumb attribute value is prefixed with the site host to form an absolute
                    // image URL.
                    map.put("img", "https://www.aipanso.com" + AppUtils.between(e, "thumb=\"", "\""));
                    map.put("name", AppUtils.between(e, "<template #title>", "</template>").replace("red", "null"));
                    // Takes the first href attribute in the chunk as the entry's link.
                    map.put("url", AppUtils.between(e, "href=\"", "\""));
                    map.put("time", AppUtils.between(e, "<template #bottom>", "</template>"));
                    PanFourFragment.getListmap(fragment).add(map);
                }
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                BaseAdapter adapter = new PanTwoAdapter(PanFourFragment.getListmap(fragment));
                // Clicks go through a MultiCallbackHandler given this reader, whose public field
                // exposes the fragment.
                adapter.setOnItemClickListener(new MultiCallbackHandler(5, this));
                binding.rv.setAdapter(adapter);
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void type(Exception e) {
        // Ends the refresh as failed; the list is left as it is.
        binding.getRoot().finishRefresh(false);
    }
}
