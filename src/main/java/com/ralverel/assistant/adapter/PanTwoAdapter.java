package com.ralverel.assistant.adapter;

import java.util.ArrayList;
import java.util.HashMap;

/** Cloud-drive search rows (img, name, time): the same rows as VxatApkAdapter shows. */
public class PanTwoAdapter extends VxatApkAdapter {
    /**
     * Binding and view type all come from VxatApkAdapter.
     */
    public PanTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }
}
