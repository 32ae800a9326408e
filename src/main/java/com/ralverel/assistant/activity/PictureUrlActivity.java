/*
 * Lets the user pick an image, upload it and copy the text the server sends back. initActivity
 * registers the content picker and wires three buttons. The picked file's resolved path goes into
 * binding.path, and that text is the only state linking picking to uploading. handleConvertClick
 * sends the file at that path as a multipart file part to a fixed upload URL and puts the response
 * body in binding.textview. handleCopyClick then copies whatever that view shows.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import ui.LayoutTransitions;
import http.HttpRequest;
import app.util.AppUtils;
import app.util.BodyReader;
import util.UriUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPictureUrlBinding;

import java.io.File;

public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
	@Override
	public void initActivity(Bundle savedInstanceState) {
		setSystemBarColor();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("图片转链接");
		binding.ctl.setSubtitle("将图片转换成直链");
		binding.toolbar.setNavigationOnClickListener((v) -> onBackPressed());
		AppUtils.applyMargin(binding.linear, 10);
		// AndroidX requires result launchers to be registered before the activity is started, so
		// this stays in setup rather than moving into the click handler.
		var pickMedia = registerForActivityResult(new ActivityResultContracts.GetContent(), this::handlePickedUri);
		binding.button1.setOnClickListener((v) -> launchImagePicker(pickMedia, v));
		binding.button2.setOnClickListener(this::handleConvertClick);
		binding.copy.setOnClickListener(this::handleCopyClick);
	}

	private void setSystemBarColor() {
		var b = ImmersionBar.with(this);
		b.transparentBar();
		b.titleBar(binding.toolbar);
		// 0x21: night mode with the normal UI type
		b.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		b.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		b.init();
	}

	private void handlePickedUri(Uri uri) {
		// GetContent delivers null when the user leaves the picker without choosing, and the
		// screen then stays unchanged.
		if (uri != null) {
			LayoutTransitions.begin(binding.getRoot());
			binding.card.setVisibility(View.VISIBLE);
			// The upload reads this text back both to check that an image was chosen and to build
			// the file and its name.
			binding.path.setText(UriUtils.getPath(context, uri));
		}
	}

	private void handleConvertClick(View v) {
		if (TextUtils.isEmpty(binding.path.getText())) {
			Toast.makeText(this.context, "请选择图片", Toast.LENGTH_SHORT).show();
		} else {
			AppUtils.showLoading(this.context);
			var req = new HttpRequest();
			req.url = "http://pic.sogou.com/pic/upload_pic.jsp";
			// The part name is the last path segment, so "/sdcard/DCIM/a.jpg" is sent as "a.jpg".
			var filename = new File(String.valueOf(binding.path.getText())).getName();
			var file = new File(String.valueOf(binding.path.getText()));
			req.files.add(new HttpRequest.FilePart(filename, file));
			req.build().enqueue(new BodyReader(2) {
				@Override
				public void onError(Exception e) {
					AppUtils.showDialog(PictureUrlActivity.this.context, "", e.toString());
					// The loading dialog shown before the request is dismissed in both callbacks,
					// on error after the message dialog is opened.
					AppUtils.loadingDialog.dismiss();
				}

				@Override
				public void onSuccess(Object o) {
					String res = (String) o;
					AppUtils.loadingDialog.dismiss();
					var tr = new AutoTransition();
					TransitionManager.beginDelayedTransition(binding.getRoot(), tr);
					// The response is shown as raw text, and the copy button copies exactly this.
					binding.textview.setText(res);
				}
			});
		}
	}

	private static void launchImagePicker(ActivityResultLauncher<String> pickMedia, View v) {
		pickMedia.launch("image/*");
	}

	private void handleCopyClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label is only the clip's description, and the copied text may be empty if nothing
		// has been converted yet.
		ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText()));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
	}
}
