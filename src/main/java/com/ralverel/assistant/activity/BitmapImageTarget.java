/*
 * Receives a loaded bitmap for an image view. When the bitmap is non-null, it starts a transition
 * on the activity's root view, then passes itself and the bitmap to a runnable that runs on the UI
 * thread.
 */
package com.ralverel.assistant.activity;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralverel.assistant.databinding.ActivityBuyerWeifareBinding;

import image.BitmapViewTarget;
import transition.Transitions;

public final class BitmapImageTarget extends BitmapViewTarget {
	public final BuyerWelfareActivity$1 parent;

	public BitmapImageTarget(BuyerWelfareActivity$1 parent, AppCompatImageView view) {
		super(view);
		this.parent = parent;
	}

	@Override
	public final void onBitmapLoaded(Bitmap resource) {
		// A null bitmap does nothing in this method.
		if (resource != null) {
			BuyerWelfareActivity$1 parent = this.parent;
			Transitions.begin(((ActivityBuyerWeifareBinding) parent.this$0.binding).getRoot());
			parent.this$0.runOnUiThread(new androidx.constraintlayout.motion.widget.ufeddu628u640u642_2(
					2,
					BitmapImageTarget.this,
					resource
			));
		}
	}
}
