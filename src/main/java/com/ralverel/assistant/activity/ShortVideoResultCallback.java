/*
 * Receives the body for a probed short video URL and posts an AddProbedLinkTask, holding the
 * result array and the URL, onto the activity's UI thread.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.util.BodyReader;
import tasks.AddProbedLinkTask;

public final class ShortVideoResultCallback extends BodyReader {
	public final ShortVideoLinkReader parent;
	public final String url;

	public ShortVideoResultCallback(ShortVideoLinkReader parent, String url) {
		super(1);
		this.parent = parent;
		this.url = url;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public final void onSuccess(Object body) {
		// The body must be a String array, and the parent activity's context must be an Activity
		// for runOnUiThread to be reached.
		final String[] result = (String[]) body;
		((Activity) parent.activity.context).runOnUiThread(new AddProbedLinkTask(
				ShortVideoResultCallback.this,
				result,
				url,
				2
		));
	}

	// 静默失败
	@Override
	public final void onFailure(Exception e) {
	}
}
