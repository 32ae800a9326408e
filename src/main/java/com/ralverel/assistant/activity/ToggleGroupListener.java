/*
 * Passes check changes of a MaterialButtonToggleGroup to ProtractorActivity when kind is 0,
 * casting the stored activity at call time; every other kind ignores the event. Checks and
 * unchecks both arrive, told apart by isChecked.
 */
package com.ralverel.assistant.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.assistant.base.BaseActivity;

public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final BaseActivity activity;

    public ToggleGroupListener(final BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (kind) {
            case 0: ProtractorActivity.onToggleChecked((ProtractorActivity) this.activity, group, checkedId, isChecked);
            return;
        }
    }
}
