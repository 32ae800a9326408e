/*
 * Lists sniffed audio links in a RecyclerView and offers actions on each row. Rows arrive through
 * addEntry and are cleared by removeDataAll, and both go to the adapter that onInitView creates,
 * so neither works before onInitView has run. Tapping a row opens a dialog that copies the row's
 * "链接" value, opens it in BrowserActivity, or queues it with Aria as a time-stamped .mp3. A
 * MediaPlayer and a self-reposting Runnable mirror the play position into a slider. The static
 * methods let outside listener classes reach the private actions.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.activity.DownloadActivity;
import com.ralverel.assistant.activity.NavigationClickListener;
import com.ralverel.assistant.adapter.SniffAudioAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentSniffAudioBinding;
import app.util.AppUtils;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffAudioFragment
    extends BaseFragment<FragmentSniffAudioBinding> {

  private Slider seekBar;
  private SniffAudioAdapter adapter;
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  private MediaPlayer mediaPlayer;
  /**
   * When false, the runnable keeps rescheduling itself but stops moving the slider.
   */
  private boolean progressEnabled = true;

  /**
   * Nothing loads lazily; rows come only from addEntry.
   */
  @Override
  public void lazyLoad() {}

  @Override
  @SuppressLint("SimpleDateFormat")
  public void onInitView(
      Bundle savedInstanceState,
      FragmentSniffAudioBinding binding,
      FragmentActivity activity) {
    // Caches up to 9999 off-screen rows, so scrolling back reuses their views rather than
    // rebinding them.
    binding.rv.setItemViewCacheSize(9999);
    AppUtils.addItemSpacing(binding.rv, 10);
    mediaPlayer = new MediaPlayer();

    adapter = new SniffAudioAdapter(listmap);
    adapter.setOnItemClickListener(
        (view, position, map) -> showOptionsDialog(binding, view, map, position));
    binding.rv.setAdapter(adapter);
  }

  /**
   * Bound to the looper of the thread that builds the fragment, so the runnable's slider updates
   * run on that thread.
   */
  private Handler handler = new Handler(Looper.myLooper());
  /**
   * Reposts itself every 1000 ms whether or not audio is playing, so once started it keeps ticking
   * until it is removed from the handler.
   */
  private Runnable runnable =
      new Runnable() {
        @Override
        public void run() {
          if (mediaPlayer.isPlaying()) {
            long currentPosition = mediaPlayer.getCurrentPosition();
            if (progressEnabled) {
              seekBar.setValue((int) currentPosition);
            }
          }
          handler.postDelayed(this, 1000);
        }
      };

  // Helper method to format milliseconds into minutes:seconds format
  private String formatTime(int milliseconds) {
    // Prints only the minutes and seconds of the instant in the default time zone, so 75000 ms
    // gives 01:15 where that zone's offset is whole hours.
    Date date = new Date(milliseconds);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
    return simpleDateFormat.format(date);
  }

  /**
   * Needs onInitView to have run, since adapter is null until then.
   */
  public void addEntry(HashMap<String, Object> sniffModel) {
    adapter.addData(sniffModel);
  }

  public void removeDataAll() {
    adapter.removeDataAll();
  }

  private void showOptionsDialog(
      FragmentSniffAudioBinding binding, View view, HashMap model, int position) {
    // Create a materialAlertDialog with three buttons
    AlertDialog dialog =
        androidx.constraintlayout.core.parser.DialogButtons.create(
            new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null),
            "下载", null, "打开", null);
    dialog.setTitle(
        URLUtil.guessFileName(String.valueOf(model.get("链接")), null, null));
    // If the map has no "链接" value, String.valueOf yields the text "null", and that text is then
    // shown, copied or opened.
    dialog.setMessage(String.valueOf(model.get("链接")));
    // Buttons exist only once the dialog is shown, so they are wired in onShow. Listeners set this
    // way replace the default dismiss-on-click, so each handler dismisses the dialog itself.
    dialog.setOnShowListener(
        new DialogInterface.OnShowListener() {
          @Override
          public void onShow(DialogInterface shown) {
            View positiveBt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            View neutralBt = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            View negativeBt = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            positiveBt.setOnClickListener(v -> openInBrowser(dialog, model, v));
            neutralBt.setOnClickListener(v -> copyLink(dialog, model, v));
            // Queues the link tagged "音频" under the app's 音频 folder, named Audio- plus a
            // yyyy-MM-dd-HH-mm-ss-SSS stamp and .mp3, so two downloads get distinct names unless
            // they are queued in the same millisecond.
            negativeBt.setOnClickListener(
                v -> {
                  dialog.dismiss();
                  // Queue the link in the download manager
                  ((HttpBuilderTarget)
                          androidx.appcompat.widget.AriaLinkDownload.load(
                              model, "链接", Aria.download(context)))
                      .ignoreFilePathOccupy()
                      .setExtendField("音频")
                      .setFilePath(
                          FileUtils.getExternalStoragePath()
                              + "/"
                              + getString(R.string.app_name)
                              + "/音频"
                              + "/Audio-"
                              + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())
                              + ".mp3")
                      .create();

                  // Anchored to the fragment's root view, so the 前往 action is still offered after
                  // the dialog has closed.
                  Snackbar snackbar =
                      Snackbar.make(
                        binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                  snackbar.setAction("前往", new NavigationClickListener(7, SniffAudioFragment.this));
                  snackbar.show();
                });
          }
        });
    dialog.show();
  }

  // Method to open the provided link in a web browser
  private void openInBrowser(AlertDialog dialog, HashMap model, View view) {
    dialog.dismiss();
    Intent intent = new Intent(context, BrowserActivity.class);
    intent.putExtra("url", String.valueOf(model.get("链接")));
    startActivity(intent);
  }

  // Method to open the downloads activity
  private void openDownloads(View view) {
    Intent intent = new Intent(context, DownloadActivity.class);
    startActivity(intent);
  }

  // Method to copy the provided link to the clipboard
  private void copyLink(AlertDialog dialog, HashMap model, View view) {
    dialog.dismiss();
    // The new plain-text clip replaces the current primary clip, and a 复制成功 toast then confirms
    // the copy.
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip =
        ClipData.newPlainText("clipboard", String.valueOf(model.get("链接")));
    clipboard.setPrimaryClip(clip);
    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
  }

  /** 打开 of an entry's dialog, for the dialog listeners shared between screens. */
  public static void openInBrowser(SniffAudioFragment fragment, AlertDialog dialog, HashMap model, View view) {
    // Static forwarder that lets listener classes outside the fragment reach the private
    // openInBrowser of a given instance.
    fragment.openInBrowser(dialog, model, view);
  }

  /** The snackbar's 前往, for the click listeners shared between screens. */
  public static void onActionClick(SniffAudioFragment fragment, View view) {
    // Does the same for the snackbar action, forwarding to the private openDownloads.
    fragment.openDownloads(view);
  }
}
