package com.ralverel.assistant.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.assistant.base.BaseActivity;

/**
 * Sends toggle changes to one of two activities by index; the base activity must be of the
 * matching subclass.
 */
public final class ToggleGroupCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BaseActivity activity;
    public final int index;

    public ToggleGroupCheckedListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        // Both handlers receive unchecks as well as checks, with the last flag false.
        switch (this.index) {
            case 0:
                FontSizeActivity.onSizeButtonChecked((FontSizeActivity) this.activity, materialButtonToggleGroup, i, z);
                return;
            default:
                PictureWaterActivity.handleToggleChecked((PictureWaterActivity) this.activity, materialButtonToggleGroup, i, z);
                return;
        }
    }
}
