/*
 * Lists sniffed image links in a RecyclerView and offers actions on each row. addEntry and
 * removeDataAll pass straight to the adapter that onInitView builds, so they need onInitView
 * first. Row taps go to a FragmentActionCallback built with this fragment and binding, and the
 * dialog's buttons go to ItemMenuListener and DialogOptionClickListener. The public static methods
 * let those outside classes reach the private dialog, browser and copy actions. The download
 * button queues the link with Aria as a time-stamped .png and offers a snackbar that leads to
 * DownloadActivity.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;

import app.callback.FragmentActionCallback;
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
import com.ralverel.assistant.activity.ItemMenuListener;
import com.ralverel.assistant.activity.DownloadActivity;
import com.ralverel.assistant.activity.DialogOptionClickListener;
import com.ralverel.assistant.adapter.SniffImageAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentSniffImageBinding;
import app.util.AppUtils;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffImageFragment extends BaseFragment<FragmentSniffImageBinding> {

  private SniffImageAdapter adapter;
  /**
   * Backing list the adapter is built over; rows change only through the adapter.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  @Override
  public void lazyLoad() {}

  @Override
  @SuppressLint("SimpleDateFormat")
  public void onInitView(
      Bundle savedInstanceState,
      FragmentSniffImageBinding binding,
      FragmentActivity activity) {
    // Caches up to 9999 off-screen rows instead of rebinding them when the user scrolls back.
    binding.rv.setItemViewCacheSize(9999);
    AppUtils.addItemSpacing(binding.rv, 10);

    adapter = new SniffImageAdapter(listmap);
    // The callback is built with this fragment and the binding, which are the two things
    // showOptionsDialog needs besides the tapped row.
    adapter.setOnItemClickListener(
        new FragmentActionCallback(0, this, binding));
    binding.rv.setAdapter(adapter);
  }

  /**
   * Throws NullPointerException if called before onInitView has created the adapter.
   */
  public void addEntry(HashMap<String, Object> sniffModel) {
    adapter.addData(sniffModel);
  }

  public void removeDataAll() {
    adapter.removeDataAll();
  }

  /** The item click body under the name FragmentActionCallback calls. */
  public static void showOptionsDialog(
      SniffImageFragment fragment, FragmentSniffImageBinding binding, View view, HashMap model, int position) {
    // Static forwarder that lets code outside the class open the private dialog for a given
    // instance.
    fragment.showOptionsDialog(binding, view, model, position);
  }

  private void showOptionsDialog(
      FragmentSniffImageBinding binding, View view, HashMap model, int position) {
    AlertDialog dialog =
        androidx.constraintlayout.core.parser.DialogButtons.create(
            new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null),
            "下载", null, "打开", null);
    // A row without a "链接" value shows, copies and opens the text "null", since String.valueOf
    // turns a null object into that string.
    dialog.setTitle(URLUtil.guessFileName(String.valueOf(model.get("链接")), null, null));
    dialog.setMessage(String.valueOf(model.get("链接")));

    // Wired in onShow because the button views exist only once the dialog is shown. A listener set
    // on a button this way replaces the automatic dismiss, so each action dismisses the dialog
    // first.
    dialog.setOnShowListener(
        new DialogInterface.OnShowListener() {

          @Override
          public void onShow(DialogInterface shown) {
            View positiveBt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            View neutralBt = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            View negativeBt = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveBt.setOnClickListener(new ItemMenuListener(SniffImageFragment.this, dialog, model, 4));
            neutralBt.setOnClickListener(new DialogOptionClickListener(SniffImageFragment.this, dialog, model, 3));

            negativeBt.setOnClickListener(
              v -> {
                // The extend field is set to the link itself. The file lands in the app's 图片
                // folder as Image- plus a yyyy-MM-dd-HH-mm-ss-SSS stamp and .png, whatever the
                // source format is.
                dialog.dismiss();
                // Queue the link in the download manager
                ((HttpBuilderTarget)
                        androidx.appcompat.widget.AriaLinkDownload.load(
                            model, "链接", Aria.download(context)))
                    .ignoreFilePathOccupy()
                    .setExtendField(String.valueOf(model.get("链接")))
                    .setFilePath(
                        FileUtils.getExternalStoragePath()
                            + "/"
                            + getString(R.string.app_name)
                            + "/图片"
                            + "/Image-"
                            + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())
                            + ".png")
                    .create();

                // The save path carries the date and time to the millisecond.
                Snackbar snackbar =
                    Snackbar.make(
                    binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                // The 前往 action opens DownloadActivity through openDownloads. The snackbar is
                // anchored to the root, so it stays after the dialog closes.
                snackbar.setAction("前往", actionView -> openDownloads(actionView));
                snackbar.show();
              });
          }
        });
    dialog.show();
  }

  /**
   * Within this class, called only from onItemDialogClick, which is the forwarder for outside
   * listeners.
   */
  private void openInBrowser(AlertDialog dialog, HashMap model, View view) {
    dialog.dismiss();
    Intent intent = new Intent(context, BrowserActivity.class);
    intent.putExtra("url", String.valueOf(model.get("链接")));
    startActivity(intent);
  }

  // ItemMenuListener's case for this screen (打开)
  public static void onItemDialogClick(SniffImageFragment fragment, AlertDialog dialog, HashMap model, View view) {
    // Static forwarder that gives outside code the private openInBrowser of a given instance.
    fragment.openInBrowser(dialog, model, view);
  }

  private void openDownloads(View view) {
    Intent intent = new Intent(context, DownloadActivity.class);
    startActivity(intent);
  }

  /** 复制 of an entry's dialog, for the dialog listeners shared between screens. */
  public static void copyLink(SniffImageFragment fragment, AlertDialog dialog, HashMap model, View view) {
    // The same kind of forwarder for the private copyLink below.
    fragment.copyLink(dialog, model, view);
  }

  private void copyLink(AlertDialog dialog, HashMap model, View view) {
    dialog.dismiss();
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip =
        ClipData.newPlainText("clipboard", String.valueOf(model.get("链接")));
    // The new plain-text clip, labelled "clipboard", replaces the current primary clip before the
    // 复制成功 toast is shown.
    clipboard.setPrimaryClip(clip);
    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
  }
}
