/*
 * Lists sniffed video links in a RecyclerView and offers actions on each row. addEntry and
 * removeDataAll go straight to the adapter built in onInitView, so they need onInitView to have
 * run. Tapping a row opens a dialog whose download button queues the link with Aria as a
 * time-stamped .mp4 and offers a snackbar that leads to DownloadActivity. The other two buttons
 * are handled by DialogClickListener and ItemMenuClickListener. The public static openInBrowser
 * and copyLink let those outside classes reach the private actions.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.activity.DialogClickListener;
import com.ralverel.assistant.activity.DownloadActivity;
import com.ralverel.assistant.activity.ItemMenuClickListener;
import com.ralverel.assistant.adapter.SniffVideoAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentSniffVideoBinding;
import app.util.AppUtils;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffVideoFragment
    extends BaseFragment<FragmentSniffVideoBinding> {

  private SniffVideoAdapter adapter;
  /**
   * Backing list the adapter wraps; rows change only through addEntry and removeDataAll.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  /**
   * Nothing loads lazily; rows arrive only through addEntry.
   */
  @Override
  public void lazyLoad() {}
  @Override
  @SuppressLint("SimpleDateFormat")
  public void onInitView(
      Bundle savedInstanceState,
      FragmentSniffVideoBinding binding,
      FragmentActivity activity) {
    // Caches up to 9999 off-screen rows, so returning to them skips rebinding.
    binding.rv.setItemViewCacheSize(9999);
    AppUtils.addItemSpacing(binding.rv, 10);

    adapter = new SniffVideoAdapter(listmap);
    // The tapped row's map becomes the dialog's model, and every action reads it through its "链接"
    // key.
    adapter.setOnItemClickListener(
        (view, position, map) -> showOptionsDialog(binding, view, map, position));
    binding.rv.setAdapter(adapter);
  }

  public void addEntry(HashMap<String, Object> sniffModel) {
    adapter.addData(sniffModel);
  }

  /**
   * Clears all rows through the adapter; like addEntry, it fails with NullPointerException before
   * onInitView.
   */
  public void removeDataAll() {
    adapter.removeDataAll();
  }

  private void showOptionsDialog(
      FragmentSniffVideoBinding binding, View view, HashMap model, int position) {
    AlertDialog dialog =
        androidx.constraintlayout.core.parser.DialogButtons.create(
            new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null),
            "下载", null, "打开", null);
    // A missing "链接" value turns into the text "null" through String.valueOf, and that text is
    // what is shown, copied or opened.
    dialog.setTitle(URLUtil.guessFileName(String.valueOf(model.get("链接")), null, null));
    dialog.setMessage(String.valueOf(model.get("链接")));

    // Buttons are wired in onShow because their views exist only once the dialog is shown. These
    // listeners replace the built-in dismiss, so each handler dismisses the dialog on its own.
    dialog.setOnShowListener(
        new DialogInterface.OnShowListener() {

          @Override
          public void onShow(DialogInterface shown) {
            View positiveBt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            View neutralBt = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            View negativeBt = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveBt.setOnClickListener(new DialogClickListener(SniffVideoFragment.this, dialog, model, 3));
            neutralBt.setOnClickListener(new ItemMenuClickListener(SniffVideoFragment.this, dialog, model, 6));
            // Tags the task as video and forces an .mp4 name such as
            // Video-2024-05-01-14-03-27-512.mp4.
            negativeBt.setOnClickListener(
              v -> {
                // Dismisses before queueing, so the dialog is gone by the time the snackbar
                // appears.
                dialog.dismiss();
                // Queue the link in the download manager
                ((HttpBuilderTarget)
                        androidx.appcompat.widget.AriaLinkDownload.load(
                            model, "链接", Aria.download(context)))
                    .ignoreFilePathOccupy()
                    .setExtendField("视频")
                    .setFilePath(
                        FileUtils.getExternalStoragePath()
                            + "/"
                            + getString(R.string.app_name)
                            + "/视频"
                            + "/Video-"
                            + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())
                            + ".mp4")
                    .create();

                // Anchored to the fragment root, with 前往 going to DownloadActivity through
                // openDownloads.
                Snackbar snackbar =
                    Snackbar.make(
                      binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", actionView -> openDownloads(actionView));
                snackbar.show();
              });
          }
        });
    dialog.show();
  }

  /**
   * Within this class, called only from the static openInBrowser below.
   */
  private void openInBrowser(AlertDialog dialog, HashMap model, View view) {
    dialog.dismiss();
    Intent intent = new Intent(context, BrowserActivity.class);
    intent.putExtra("url", String.valueOf(model.get("链接")));
    startActivity(intent);
  }

  private void openDownloads(View view) {
    Intent intent = new Intent(context, DownloadActivity.class);
    startActivity(intent);
  }

  /** 打开 and 复制 of an entry's dialog, for the dialog listeners shared between screens. */
  public static void openInBrowser(SniffVideoFragment fragment, AlertDialog dialog, HashMap model, View view) {
    // Static forwarders that give code outside the class the private openInBrowser and copyLink of
    // a given instance.
    fragment.openInBrowser(dialog, model, view);
  }

  public static void copyLink(SniffVideoFragment fragment, AlertDialog dialog, HashMap model, View view) {
    fragment.copyLink(dialog, model, view);
  }

  private void copyLink(AlertDialog dialog, HashMap model, View view) {
    dialog.dismiss();
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip =
        ClipData.newPlainText("clipboard", String.valueOf(model.get("链接")));
    // The plain-text clip labelled "clipboard" replaces the current primary clip, and then a 复制成功
    // toast is shown.
    clipboard.setPrimaryClip(clip);
    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
  }
}
