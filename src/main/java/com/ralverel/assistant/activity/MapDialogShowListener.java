package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.fragment.StickerFragment$2;

import java.util.HashMap;

import listener.DialogDismissListener;

// 对话框显示后再绑定按钮事件
public final class MapDialogShowListener implements DialogInterface.OnShowListener {
	public final AlertDialog dialog;
	/**
	 * 0 expects an AtlasParseActivity$4 target, 1 a ShortVideoTestActivity, and any other value a
	 * StickerFragment$2.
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
			case 0: {
				AtlasParseActivity$4 baseActivityRef = (AtlasParseActivity$4) target;
				final HashMap m = map;
				final AlertDialog dialog = this.dialog;
				// All three buttons must have been set on the builder; a missing button is
				// returned as null and the setOnClickListener call below would throw.
				final View she = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				final View ta = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				final View yu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				// Replacing the button listeners this way also stops the dialog from closing on
				// its own; each listener is given the dialog so it can dismiss it.
				she.setOnClickListener(new DialogClickListener(baseActivityRef, dialog, m, 0));
				ta.setOnClickListener(new ItemActionClickListener(baseActivityRef, dialog, m, 0));
				yu.setOnClickListener(new ItemMenuClickListener(baseActivityRef, dialog, m, 0));
				break;
			}
			case 1: {
				ShortVideoTestActivity baseActivityRef = (ShortVideoTestActivity) target;
				final HashMap m = map;
				final AlertDialog dialog = this.dialog;
				// Here the button wiring is done by the activity, which also receives the
				// DialogInterface passed to onShow.
				ShortVideoTestActivity.setupDialogButtons(baseActivityRef, dialog, m, d);
				break;
			}
			default: {
				StickerFragment$2 baseActivityRef = (StickerFragment$2) target;
				final AlertDialog dialog = this.dialog;
				final View she = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				final View ta = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				final View yu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				// The DialogClickListener kind 4 is the one paired with a sticker target; kind 0
				// is used above for the atlas target.
				she.setOnClickListener(new DialogClickListener(baseActivityRef, dialog, map, 4));
				// The negative and neutral buttons only receive the dialog, not the map, so they
				// cannot act on the selected item.
				ta.setOnClickListener(new LuckyWheelClickListener(dialog, 1));
				yu.setOnClickListener(new DialogDismissListener(dialog, 2));
				break;
			}
		}
	}
}
