/*
 * Copies a link to the clipboard and confirms with a toast in the presenter's activity. Any
 * exception is printed and then swallowed.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import parse.UrlParser;

// 将链接复制到剪贴板
public final class CopyLinkClickListener implements View.OnClickListener {
	public final ShortVideoArrayCallback presenter;
	public final String link;

	public CopyLinkClickListener(final ShortVideoArrayCallback presenter, final String link) {
		this.presenter = presenter;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		ShortVideoArrayCallback presenter = this.presenter;
		String link = this.link;
		try {
			((ClipboardManager) v.getContext().getSystemService("clipboard"))
					.setPrimaryClip(ClipData.newPlainText("clipboard", UrlParser.parse("http" + link)));
			Toast.makeText(presenter.parent.this$0.context, "\u590d\u5236\u6210\u529f", 0).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
