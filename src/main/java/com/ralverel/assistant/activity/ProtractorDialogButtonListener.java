package com.ralverel.assistant.activity;

import android.content.DialogInterface;

import com.ralverel.assistant.base.BaseActivity;

// 按 type 把对话框按钮点击交给对应的页面处理
public final class ProtractorDialogButtonListener implements DialogInterface.OnClickListener {
	/**
	 * 0 routes to ProtractorActivity, so activity must then be one; any other value does
	 * nothing.
	 */
	public final int type;
	public final BaseActivity activity;

	public ProtractorDialogButtonListener(final BaseActivity activity, final int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (type) {
			case 0: {
				// This local shadows the field; the cast throws ClassCastException if type 0 is
				// paired with another activity.
				ProtractorActivity activity = (ProtractorActivity) this.activity;
				// The dialog and the button index are passed on unchanged; dismissing the dialog
				// is left to the handler.
				ProtractorActivity.onDialogClick(activity, dialog, which);
				break;
			}
		}
	}
}
