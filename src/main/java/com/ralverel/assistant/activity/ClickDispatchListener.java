/*
 * Routes one dialog button click to one of several screens, chosen by the kind passed at
 * construction, and casts target and extra to the types that kind expects. Kinds 0 and 2 open the
 * image URL in the browser screen, 3 copies it, 4 queues it for download, and 1 and 5 hand off to
 * static handlers. Every other value treats target as an ApkInfoDialog. If kind and target do not
 * match, the cast throws ClassCastException on click.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import com.ralverel.assistant.R;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.databinding.ActivityWallpaperTwoBinding;
import com.ralverel.assistant.databinding.DialogSeekbarBinding;
import com.ralverel.assistant.fragment.SniffAudioFragment;
import com.ralverel.assistant.fragment.ApkInfoDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.util.FileUtils;
import parse.UrlParser;

// 按 kind 执行对应对话框按钮的点击动作
public final class ClickDispatchListener implements View.OnClickListener {
	public final int kind;
	public final Object extra;
	public final Object target;
	public final AlertDialog dialog;

	/**
	 * The last argument becomes kind, and target and extra must match the types that kind's case
	 * casts to.
	 */
	public ClickDispatchListener(final Object baseActivityRef, final AlertDialog dialog, final Object extraParam, final int cut) {
		this.kind = cut;
		target = baseActivityRef;
		this.dialog = dialog;
		extra = extraParam;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0: {
				AtlasParseActivity$2 baseActivityRef = (AtlasParseActivity$2) target;
				HashMap extraParam = (HashMap) extra;
				// The dialog is dismissed first, so it is already closed when the browser screen
				// opens.
				dialog.dismiss();
				AtlasParseActivity activity = baseActivityRef.this$0;
				Context context = activity.context;
				// String.valueOf turns a missing img entry into the text null rather than
				// throwing.
				activity.startActivity(new Intent(context, BrowserActivity.class)
						.putExtra("url", String.valueOf(extraParam.get("img"))));
				break;
			}
			case 1: {
				DrawActivity baseActivityRef = (DrawActivity) target;
				DialogSeekbarBinding extraParam = (DialogSeekbarBinding) extra;
				DrawActivity.onSeekbarDialogClick(baseActivityRef, dialog, extraParam, v);
				break;
			}
			case 2: {
				SgameImageActivity$1 baseActivityRef = (SgameImageActivity$1) target;
				HashMap extraParam = (HashMap) extra;
				dialog.dismiss();
				SgameImageActivity activity = baseActivityRef.this$0;
				Context context = activity.context;
				activity.startActivity(new Intent(context, BrowserActivity.class)
						.putExtra("url", String.valueOf(extraParam.get("img"))));
				break;
			}
			case 3: {
				WallpaperSearchPortraitReader baseActivityRef = (WallpaperSearchPortraitReader) target;
				HashMap extraParam = (HashMap) extra;
				dialog.dismiss();
				WallpaperSearchActivity activity = baseActivityRef.activity;
				((ClipboardManager) activity.context.getSystemService("clipboard"))
						.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(extraParam.get("img"))));
				Toast.makeText(activity.context, "\u590d\u5236\u6210\u529f", 0).show();
				break;
			}
			case 4: {
				WallpaperTwoLandscapeRefreshReader baseActivityRef = (WallpaperTwoLandscapeRefreshReader) target;
				HashMap extraParam = (HashMap) extra;
				dialog.dismiss();
				WallpaperTwoActivity activity = baseActivityRef.activity;
				((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load(extraParam, "img",
						Aria.download(activity.context))).ignoreFilePathOccupy()
						.setExtendField(extraParam.get("img") + "&imageView2/3/h/360")
						.setFilePath(FileUtils.getExternalStoragePath() + "/"
						+ activity.getString(R.string.app_name) + "/\u56fe\u7247/Image-"
						+ new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
				// Once the download is queued, builds a snackbar over the activity root whose
				// action gets the outer reader object.
				Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) activity.binding).getRoot(),
						"\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", 0);
				// Action 13 of SnackbarActionClickListener receives the anonymous outer object, not the
				// activity itself.
				snackbar.setAction("\u524d\u5f80", new SnackbarActionClickListener(13, baseActivityRef));
				snackbar.ﺝمحﺯ();
				break;
			}
			case 5: {
				SniffAudioFragment baseActivityRef = (SniffAudioFragment) target;
				HashMap params = (HashMap) extra;
				SniffAudioFragment.onAudioDialogClick(baseActivityRef, dialog, params, v);
				break;
			}
			default: {
				// Any kind above 5 or below 0 ends here; extra must be a String array whose first
				// element is parsed into the browser URL.
				ApkInfoDialog baseActivityRef = (ApkInfoDialog) target;
				String[] extraParam = (String[]) extra;
				dialog.dismiss();
				Fragment fragment = baseActivityRef.parent.this$0;
				FragmentActivity activity = baseActivityRef.parent.this$0.context;
				fragment.startActivity(new Intent(activity, BrowserActivity.class)
						.putExtra("url", UrlParser.parse(extraParam[0])));
				break;
			}
		}
	}
}
