/*
 * Takes a pasted share link, asks whether it is a video or a photo set, and sends a photo-info
 * request whose results fill a list of link rows. Tapping the button checks for non-empty input
 * and opens a type picker. Confirming clears the list, shows loading and runs URL normalization on
 * a pooled thread, which posts the request back to the UI thread with ShortVideoLinkReader or
 * ShortVideoAtlasReader handling the reply. Tapping a row opens a dialog whose buttons copy the
 * link, open it in BrowserActivity or queue a download. Static forwarders let the numbered
 * callback classes reach the private handlers.
 */
package com.ralverel.assistant.activity;

import app.callbacks.ForwardingCallback;
import com.ralverel.assistant.R;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.DeferredTask;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.adapter.ParseAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityShortVideoTestBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import okhttp3.MediaType;
import net.HttpClient;
import net.RequestData;
import parse.UrlParser;
import request.TextBodyRequest;
import app.callbacks.DispatchTask;
import app.util.AppUtils;
import app.util.FileUtils;

/**
 * BaseActivity is inherited, so the typed binding and the context field used throughout come from
 * there.
 */
public class ShortVideoTestActivity
extends BaseActivity<ActivityShortVideoTestBinding> {
    /**
     * Row data shared with the adapter built in initActivity; each row is a map read by fixed
     * keys, one holding the URL and another the media type that downloadMedia checks.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList();
    public ParseAdapter adapter;

    /**
     * Sets up the edge-to-edge bars, toolbar, list and input listeners; every listener here needs
     * the binding, so nothing can run before this.
     */
    @Override
    @SuppressLint(value={"SimpleDateFormat", "RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.transparentBar();
        barConfig.titleBar(((ActivityShortVideoTestBinding)this.binding).toolbar);
        // Dark status-bar text and navigation icons are used unless uiMode equals exactly 33.
        barConfig.statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33);
        barConfig.navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33);
        barConfig.init();
        this.setSupportActionBar(((ActivityShortVideoTestBinding)this.binding).toolbar);
        ((ActivityShortVideoTestBinding)this.binding).ctl.setTitle("\u5feb\u624b\u4f5c\u54c1\u89e3\u6790");
        ((ActivityShortVideoTestBinding)this.binding).ctl.setSubtitle("\u89e3\u6790\u5feb\u624b\u5e73\u53f0\u7684\u89c6\u9891/\u56fe\u96c6");
        ((ActivityShortVideoTestBinding)this.binding).toolbar.setNavigationOnClickListener(new ActivityClickListener2(11, this));
        AppUtils.addItemSpacing(((ActivityShortVideoTestBinding)this.binding).rv, 10);
        // The button's margins are recomputed whenever insets change, so it stays above the
        // navigation bar.
        ViewUtils.doOnApplyWindowInsets(((ActivityShortVideoTestBinding)this.binding).fab, (view, windowInsets, initialPadding) -> applyWindowInsets(view, windowInsets, initialPadding));
        ((ActivityShortVideoTestBinding)this.binding).textInputEditText.addTextChangedListener(new TextWatcher(){

            // Typing clears the empty-input error that onParseClick shows.
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityShortVideoTestBinding)ShortVideoTestActivity.this.binding).textInputLayout.setErrorEnabled(false);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
        ((ActivityShortVideoTestBinding)this.binding).textInputEditText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        ((ActivityShortVideoTestBinding)this.binding).textInputLayout.setEndIconOnClickListener(v -> pasteFromClipboard(v));
        // Passing listmap means the adapter's rows are the same entries this activity holds.
        this.adapter = new ParseAdapter(this.listmap);
        // Row taps go through ForwardingCallback to showLinkOptions.
        this.adapter.setOnItemClickListener(new ForwardingCallback(4, this));
        ((ActivityShortVideoTestBinding)this.binding).rv.setAdapter(this.adapter);
        ((ActivityShortVideoTestBinding)this.binding).fab.setOnClickListener(v -> onParseClick(v));
    }

    private void onNavigationClick(View view) {
        this.onBackPressed();
    }

    public static void onActionClick(ShortVideoTestActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    // 3 is the search IME action
    private static boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only consumes the event; no parse is started from the keyboard.
        return actionId == 3;
    }

    private void pasteFromClipboard(View view) {
        ((ActivityShortVideoTestBinding)this.binding).textInputEditText.setText(AppUtils.getClipboardText(this.context));
    }

    private void openDownloads(View view) {
        this.startActivity(new Intent(this.context, DownloadActivity.class));
    }

    /**
     * Sets a 20dp margin on every side and adds the system bottom inset to the bottom one; for
     * example at density 2.75 with a 48px inset, the sides get 55px and the bottom 103px.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        ((CoordinatorLayout.LayoutParams)((ActivityShortVideoTestBinding)this.binding).fab.getLayoutParams()).setMargins((int)ViewUtils.dpToPx(this.context, 20), (int)ViewUtils.dpToPx(this.context, 20), (int)ViewUtils.dpToPx(this.context, 20), windowInsets.getSystemWindowInsetBottom() + (int)ViewUtils.dpToPx(this.context, 20));
        // The insets are returned unchanged, so views further down still receive them.
        return windowInsets;
    }

    /**
     * Either opens the type picker or shows an error on the input layout; no request is made while
     * the input is empty.
     */
    private void onParseClick(View view) {
        // String.valueOf turns a null Editable into "null", so only truly empty text counts as
        // empty here.
        if (!TextUtils.isEmpty(String.valueOf(((ActivityShortVideoTestBinding)this.binding).textInputEditText.getText()))) {
            String[] content = new String[]{"\u89c6\u9891\u4f5c\u54c1", "\u56fe\u96c6\u4f5c\u54c1"};
            // The choice list has no listener of its own; the positive button reads the checked
            // row in onClearChoice, and row 0 starts selected.
            AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setPositiveButton("\u786e\u5b9a", (di, which) -> onClearChoice(di, which)).setNegativeButton("\u53d6\u6d88", null).setSingleChoiceItems(content, 0, null).create();
            dialog.setTitle("\u4f5c\u54c1\u7c7b\u578b");
            dialog.show();
        } else {
            ((ActivityShortVideoTestBinding)this.binding).textInputLayout.setErrorEnabled(true);
            ((ActivityShortVideoTestBinding)this.binding).textInputLayout.setError("\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    public static void parseInputAsync(ShortVideoTestActivity activity) {
        activity.parseInputAsync();
    }

    /**
     * Reads and normalizes the input on the calling thread, then posts the photo-set request to
     * the UI thread.
     */
    private void parseInputAsync() {
        String processedUrl = UrlParser.parse(String.valueOf(((ActivityShortVideoTestBinding)this.binding).textInputEditText.getText()));
        this.runOnUiThread(() -> parseAtlas(processedUrl));
    }

    /**
     * Same normalization as parseInputAsync, but the posted DispatchTask leads to parseVideo
     * instead.
     */
    private void parseInput() {
        String processedUrl = UrlParser.parse(String.valueOf(((ActivityShortVideoTestBinding)this.binding).textInputEditText.getText()));
        this.runOnUiThread(new DispatchTask(3, this, processedUrl));
    }

    /**
     * Builds the photo-info request for a photo set; the reply goes to ShortVideoAtlasReader.
     */
    private void parseAtlas(String url) {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Cookie", "_did=web_DID_PLACEHOLDER; did=web_DID_PLACEHOLDER");
        header.put("Origin", "https://m.gifshow.com");
        // The normalized URL is sent as the Referer as well as being the source of the photo id.
        header.put("Referer", url);
        header.put("Content-Type", "application/json;charset=UTF-8");
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The photo id is the text between "photoId=" and the next "&" in the URL, so a URL
        // without that parameter gives whatever the helper returns for a missing match.
        params.put("photoId", AppUtils.between(url, "photoId=", "&"));
        params.put("isLongVideo", false);
        try {
            TextBodyRequest r = new TextBodyRequest();
            r.headers = header;
            // Gson turns the map into a JSON object with the keys photoId and isLongVideo.
            r.bodyPlain = new Gson().toJson(params);
            r.url = "https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=";
            MediaType body = null;
            try {
                body = MediaType.parse("application/json; charset=utf-8");
            }
            catch (IllegalArgumentException ex) {
                // an unparsable media type leaves the body type unset
            }
            // requestBody stays null if parsing failed; RequestData receives it either way.
            r.requestBody = body;
            HttpClient httpClient = new HttpClient(new RequestData(r.url, r.method, r.headers, r.bodyPlain, r.requestBody));
            httpClient.execute(new ShortVideoAtlasReader(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** DispatchTask kind 3 runs the video request through this. */
    public static void parseVideo(ShortVideoTestActivity activity, String url) {
        activity.parseVideo(url);
    }

    /**
     * Sends the same request as parseAtlas; only the reader that handles the reply differs, here
     * ShortVideoLinkReader.
     */
    private void parseVideo(String url) {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Cookie", "_did=web_DID_PLACEHOLDER; did=web_DID_PLACEHOLDER");
        header.put("Origin", "https://m.gifshow.com");
        header.put("Referer", url);
        header.put("Content-Type", "application/json;charset=UTF-8");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("photoId", AppUtils.between(url, "photoId=", "&"));
        params.put("isLongVideo", false);
        try {
            TextBodyRequest r = new TextBodyRequest();
            r.headers = header;
            r.bodyPlain = new Gson().toJson(params);
            r.url = "https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=";
            MediaType body = null;
            try {
                body = MediaType.parse("application/json; charset=utf-8");
            }
            catch (IllegalArgumentException ex) {
                // an unparsable media type leaves the body type unset
            }
            r.requestBody = body;
            HttpClient httpClient = new HttpClient(new RequestData(r.url, r.method, r.headers, r.bodyPlain, r.requestBody));
            httpClient.execute(new ShortVideoLinkReader(this));
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Positive-button handler of the type picker; it reads the selection from the dialog's list,
     * not from the which argument.
     */
    private void onClearChoice(DialogInterface dialog, int which) {
        int currentCheckedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
        // -1 means no row is checked, and nothing is started.
        if (currentCheckedPosition == -1) {
            return;
        }
        if (currentCheckedPosition == 0) {
            AppUtils.showLoading(this.context);
            // The old rows are removed before the background task starts, so results from this run
            // are not mixed with the previous ones.
            this.adapter.removeDataAll();
            Runnable clearTask = () -> parseInput();
            // A new cached pool is created for each confirm, and parseInput runs on its thread.
            Executors.newCachedThreadPool().execute(clearTask);
        }
        if (currentCheckedPosition == 1) {
            AppUtils.showLoading(this.context);
            this.adapter.removeDataAll();
            // Row 1, the photo set, runs DeferredTask kind 5 on its own new pool.
            Runnable viewUpdateRunnable = new DeferredTask(5, this);
            Executors.newCachedThreadPool().execute(viewUpdateRunnable);
        }
    }

    /** The link-row tap under the name ForwardingCallback kind 4 calls. */
    public static void showLinkOptions(ShortVideoTestActivity activity, View view, HashMap<String, Object> item, int position) {
        activity.showLinkOptions(view, item, position);
    }

    /**
     * Buttons are created with null listeners, and the real handlers are attached once the dialog
     * is shown, through MapDialogShowListener.
     */
    private void showLinkOptions(View view, HashMap<String, Object> item, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setNeutralButton("\u590d\u5236", null).setNegativeButton("\u4e0b\u8f7d", null).setPositiveButton("\u6253\u5f00", null).create();
        // The title is the file name guessed from the row's URL, and the message is the full URL.
        dialog.setTitle(URLUtil.guessFileName(String.valueOf(item.get("\u94fe\u63a5")), null, null));
        dialog.setMessage(String.valueOf(item.get("\u94fe\u63a5")));
        dialog.setOnShowListener(new MapDialogShowListener(this, dialog, item, 1));
        dialog.show();
    }

    /**
     * getButton only returns the buttons after the dialog is shown, so this must run from the show
     * listener.
     */
    private void setupDialogButtons(AlertDialog dialog, HashMap<String, Object> item, DialogInterface dlg) {
        // -1, -2 and -3 are the positive, negative and neutral constants of DialogInterface.
        View positiveButton = dialog.getButton(-1);
        View negativeButton = dialog.getButton(-2);
        View neutralButton = dialog.getButton(-3);
        // Setting listeners directly on the buttons replaces the dialog's auto-dismiss, so each
        // handler dismisses the dialog itself.
        positiveButton.setOnClickListener(new ItemMenuListener(this, dialog, item, 2));
        negativeButton.setOnClickListener(new DialogPanClickListener(this, dialog, item, 0));
        neutralButton.setOnClickListener(new DialogOptionClickListener(this, dialog, item, 1));
    }

    // MapDialogShowListener case 1 and ItemMenuListener case 2 (打开)
    static void setupDialogButtons(ShortVideoTestActivity activity, AlertDialog dialog, HashMap item, DialogInterface dlg) {
        activity.setupDialogButtons(dialog, item, dlg);
    }

    static void onItemDialogClick(ShortVideoTestActivity activity, AlertDialog dialog, HashMap item, View view) {
        activity.openInBrowser(dialog, item, view);
    }

    public static void copyLink(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> item, View view) {
        activity.copyLink(dialog, item, view);
    }

    /**
     * Copies the row's URL as plain text under the label "clipboard" and confirms with a short
     * toast.
     */
    private void copyLink(AlertDialog dialog, HashMap<String, Object> item, View view) {
        dialog.dismiss();
        ClipboardManager cm = (ClipboardManager)this.context.getSystemService("clipboard");
        String url = String.valueOf(item.get("\u94fe\u63a5"));
        cm.setPrimaryClip(ClipData.newPlainText("clipboard", url));
        Toast.makeText(this.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
    }

    public static void onDialogButtonClick(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> item, View view) {
        activity.downloadMedia(dialog, item, view);
    }

    private void openInBrowser(AlertDialog dialog, HashMap<String, Object> item, View view) {
        dialog.dismiss();
        // The URL is passed to BrowserActivity in the "url" extra.
        this.startActivity(new Intent(this.context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("\u94fe\u63a5"))));
    }

    /**
     * Picks a folder, prefix and extension from the row's type string and creates an Aria download
     * task for it.
     */
    private void downloadMedia(AlertDialog dialog, HashMap<String, Object> item, View view) {
        dialog.dismiss();
        // The three checks are separate ifs, so a type containing several of the words creates
        // several tasks, and a type matching none creates no task yet still shows the snackbar.
        if (String.valueOf(item.get("\u7c7b\u578b")).contains("image")) {
            HttpBuilderTarget target = Aria.download(this.context).load(String.valueOf(item.get("\u94fe\u63a5"))).ignoreFilePathOccupy();
            // Image tasks store the URL in the extend field, while video and audio tasks store a
            // fixed label.
            target.setExtendField(String.valueOf(item.get("\u94fe\u63a5")));
            // File names use only the time of day, so an image queued at 14:05:09 becomes
            // Image-14-05-09.png, and two of the same kind in one second share a path;
            // ignoreFilePathOccupy lets Aria accept the path even when it is already taken.
            target.setFilePath(FileUtils.getExternalStoragePath() + "/" + this.getString(R.string.app_name) + "/\u56fe\u7247/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
        }
        if (String.valueOf(item.get("\u7c7b\u578b")).contains("video")) {
            HttpBuilderTarget target = Aria.download(this.context).load(String.valueOf(item.get("\u94fe\u63a5"))).ignoreFilePathOccupy();
            target.setExtendField("\u89c6\u9891");
            target.setFilePath(FileUtils.getExternalStoragePath() + "/" + this.getString(R.string.app_name) + "/\u89c6\u9891/Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4").create();
        }
        if (String.valueOf(item.get("\u7c7b\u578b")).contains("audio")) {
            HttpBuilderTarget target = Aria.download(this.context).load(String.valueOf(item.get("\u94fe\u63a5"))).ignoreFilePathOccupy();
            target.setExtendField("\u97f3\u9891");
            target.setFilePath(FileUtils.getExternalStoragePath() + "/" + this.getString(R.string.app_name) + "/\u97f3\u9891/Audio-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp3").create();
        }
        // The snackbar is anchored to the button so it does not cover it, and its action opens
        // DownloadActivity.
        Snackbar snackbar = Snackbar.make(((ActivityShortVideoTestBinding)this.binding).getRoot(), "\u5df2\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868", Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(((ActivityShortVideoTestBinding)this.binding).fab);
        snackbar.setAction("\u524d\u5f80", v -> openDownloads(v));
        snackbar.show();
    }
}
