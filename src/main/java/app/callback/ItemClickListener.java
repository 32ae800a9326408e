package app.callback;

import android.view.View;

import com.ralverel.assistant.base.BaseAdapter;

import java.util.HashMap;

/** A row click handed on as (position, row), for screens that need neither the view nor a cast. */
public interface ItemClickListener extends BaseAdapter.OnItemClickListener<HashMap<String, Object>> {
    void onItemClick(int position, HashMap<String, Object> value);

    /**
     * Implementers write only the two-argument form; this bridge drops the view.
     */
    @Override
    default void onItemClick(View view, int position, HashMap<String, Object> item) {
        onItemClick(position, item);
    }
}
