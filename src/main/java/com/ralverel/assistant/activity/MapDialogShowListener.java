/*
 * Wires the buttons of an AlertDialog once it is shown, when getButton returns the real buttons,
 * and passes along a map of item data. Type 1 delegates to a static setup on the short video test
 * screen; any other type sets the positive, negative and neutral buttons here.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.fragment.StickerPageReader;

import java.util.HashMap;


// 对话框显示后再绑定按钮事件
public final class MapDialogShowListener implements DialogInterface.OnShowListener {
	public final AlertDialog dialog;
	/**
	 * 1 expects a ShortVideoTestActivity, and any other value a StickerPageReader.
	 */
	public final int type;
	public final HashMap map;
	public final Object target;

	public MapDialogShowListener(final Object target, final AlertDialog dialog, final HashMap map, final int type) {
		this.type = type;
		this.target = target;
		this.dialog = dialog;
		this.map = map;
	}

	@Override
	public void onShow(DialogInterface d) {
		switch (type) {
			// The short video test screen receives the shown DialogInterface as well as the dialog
			// itself.
			case 1: {
				ShortVideoTestActivity baseActivityRef = (ShortVideoTestActivity) target;
				final HashMap m = map;
				final AlertDialog dialog = this.dialog;
				ShortVideoTestActivity.setupDialogButtons(baseActivityRef, dialog, m, d);
				break;
			}
			default: {
				StickerPageReader baseActivityRef = (StickerPageReader) target;
				final AlertDialog dialog = this.dialog;
				// Setting listeners on the button views replaces AlertDialog's own button
				// handling, so these clicks do not dismiss the dialog unless the new listeners do.
				final View she = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				final View ta = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				final View yu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				// The DialogClickListener kind 4 is the one paired with a sticker target.
				she.setOnClickListener(new DialogClickListener(baseActivityRef, dialog, map, 4));
				ta.setOnClickListener(new LuckyWheelClickListener(dialog, 1));
				yu.setOnClickListener(new DismissDialogClickListener(dialog, 2));
				break;
			}
		}
	}
}
