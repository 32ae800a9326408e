package com.ralverel.assistant.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.assistant.base.BaseActivity;

/**
 * Sends toggle changes to the watermark screen; the base activity must be a PictureWaterActivity.
 */
public final class ToggleGroupCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BaseActivity activity;
    public final int index;

    public ToggleGroupCheckedListener(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The handler receives unchecks as well as checks, with the last flag false.
        switch (this.index) {
            default:
                PictureWaterActivity.handleToggleChecked((PictureWaterActivity) this.activity, group, checkedId, isChecked);
                return;
        }
    }
}
