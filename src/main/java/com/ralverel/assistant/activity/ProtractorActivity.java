/*
 * Shows a half-circle protractor screen whose orientation is chosen with a two-button toggle
 * group. The toggle listener sets landscape for the landscape button and portrait for any other
 * checked button. A usage dialog appears only when the activity is first created, not when it is
 * rebuilt. Its neutral button checks the landscape button, which reaches onToggleChecked and turns
 * the screen.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityProtractorBinding;

/**
 * 量角器: the half-circle CycleRulerView; dragging its pointer shows the angle. The toggle group turns
 * the screen (landscape gives a wider protractor); a first-open dialog explains the use.
 */
public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.group.addOnButtonCheckedListener(new ToggleGroupListener(this, 0));
        // setRequestedOrientation recreates the activity with a saved state, so this check keeps
        // the dialog from appearing again after each turn.
        if (savedInstanceState == null) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("使用说明")
                    .setMessage("把底边对准角的一条边、圆心对准顶点，拖动指针到另一条边，圆盘中的数字就是角度。")
                    .setPositiveButton("知道了", new ProtractorDialogButtonListener(this, 0))
                    .setNeutralButton("横屏使用", new ProtractorDialogButtonListener(this, 0))
                    .show();
        }
    }

    public static void onToggleChecked(ProtractorActivity activity, MaterialButtonToggleGroup group, int id, boolean checked) {
        // Unchecked events are ignored, so only the button just checked decides the orientation.
        if (checked) {
            activity.setRequestedOrientation(id == R.id.landscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void onDialogClick(ProtractorActivity activity, DialogInterface dialog, int which) {
        // Both dialog buttons share one listener; only the neutral one changes anything, by
        // checking the landscape button so that the toggle listener sets the orientation.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            activity.binding.group.check(R.id.landscape);
        }
        dialog.dismiss();
    }
}
