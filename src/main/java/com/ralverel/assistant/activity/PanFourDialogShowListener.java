/*
 * Attaches click listeners to a shown AlertDialog for a PanFourPageReader item and passes the item
 * map to the positive button's handler. Type is read, but every value takes the same branch. The
 * negative button keeps its default handling.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.fragment.PanFourPageReader;

import java.io.Serializable;
import java.util.HashMap;

// 对话框显示后再绑定按钮事件
public final class PanFourDialogShowListener implements DialogInterface.OnShowListener {
	/**
	 * Any value expects a PanFourPageReader target with a HashMap.
	 */
	public final int type;
	public final Object target;
	public final AlertDialog dialog;
	public final Serializable data;

	public PanFourDialogShowListener(final Object target, final AlertDialog dialog, final Serializable data, final int type) {
		this.type = type;
		this.target = target;
		this.dialog = dialog;
		this.data = data;
	}

	@Override
	public void onShow(DialogInterface d) {
		switch (type) {
			default: {
				PanFourPageReader baseActivityRef = (PanFourPageReader) target;
				// data must be a HashMap, or the cast throws when the dialog opens.
				final HashMap map = (HashMap) data;
				final View she = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				final View yu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				she.setOnClickListener(new DialogButtonListener(baseActivityRef, dialog, map, 1));
				// The neutral button gets navigation action 8 together with the dialog.
				yu.setOnClickListener(new NavigationClickListener(8, dialog));
				break;
			}
		}
	}
}
