/*
 * Shows one web page in an AgentWeb browser and collects what is sniffed from it into three lists:
 * images, video and audio. Other classes reach these lists through static getters, and
 * SniffWebViewClient clears all three each time a new page starts. The chrome client copies the
 * current page URL into SniffActivity's search box whenever a title arrives. When the page starts
 * a download, the listener opens a dialog titled with the guessed file name, with three buttons:
 * copy, open externally and download. Their handlers come from setupDialogButtons, which can only
 * run once the dialog is showing, because getButton returns null before that.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralverel.assistant.SniffActivity;
import com.ralverel.assistant.activity.MultiDialogShowListener;
import com.ralverel.assistant.activity.SniffDialogClickListener;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentSniffWebBinding;
import com.ralverel.assistant.R;

import app.util.FileUtils;
import theme.ThemeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {

    /**
     * Stays null until onInitView builds it, so it must not be touched before the view is
     * initialised.
     */
    public AgentWeb mAgentWeb;
    private String url;
    /**
     * Each list holds one map per sniffed item. The fragment hands out the live lists rather than
     * copies, so changes made through the getters show up here.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();

    public SniffWebFragment() {
    }

    /**
     * The arguments bundle, not the field, is what a fragment recreated by the system gets back,
     * so onInitView reads the URL from there.
     */
    public SniffWebFragment(String url) {
        this.url = url;
        setArguments(arguments("url", url));
    }

    @Override
    public void lazyLoad() {

    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        // This uses view.getUrl() rather than the title, so the search box follows redirects and
        // in-page navigation each time a title is received.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            ((SniffActivity) requireActivity()).getBinding().searchEdit.setText(view.getUrl());
        }
    };

    /**
     * Built when the field is initialised, so the client holds this fragment from the start and
     * can reach its lists and activity.
     */
    private final WebViewClient mWebViewClient = new SniffWebViewClient(this);

    @SuppressLint("ResourceAsColor")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        // Read from the arguments, which a fragment restored by the system gets back.
        url = requireArguments().getString("url");
        AppUtils.setTopPadding(binding.getRoot(), 0);
        // Fills the root view and tints the progress indicator with the theme's primary colour,
        // falling back to a fixed colour. It uses the sniffing client and the chrome client above,
        // and go(url) starts loading at once.
        mAgentWeb = AgentWeb.with(context).setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件。
                .useDefaultIndicator(ThemeUtil.getThemeColor(context, R.attr.colorPrimary, R.color.src_color_indicator))// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .setWebView(new AgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(url);
        // Turns off the overscroll edge effect on the underlying WebView.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A download the page requests is not started directly; the user chooses what to do with
        // the link in this dialog.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                    AlertDialog dialog = androidx.constraintlayout.core.parser.DialogButtons.create(new MaterialAlertDialogBuilder(context)
                            .setNeutralButton("复制", null),
                            "外置打开", null, "下载", null);
                    try {
                        // The title shows the name guessed from the URL, Content-Disposition and
                        // MIME type, URL-decoded, so "my%20clip.mp4" is shown as "my clip.mp4".
                        dialog.setTitle(URLDecoder.decode(URLUtil.guessFileName(url, contentDisposition, mimetype), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always available in Java, so this branch is not reached in
                        // practice.
                        throw new RuntimeException(e);
                    } catch (IllegalArgumentException e) {
                        // A stray "%" cannot be decoded; the name is shown as guessed.
                        dialog.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                    }
                    dialog.setMessage(url);
                    dialog.setOnShowListener(new MultiDialogShowListener(this, dialog, url, 3));
                    dialog.show();
                    // Widens the dialog to nine tenths of the screen. Dividing first with integers
                    // turns a 1085 px screen into 1085/10*9 = 108*9 = 972 px.
                    WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
                    params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    dialog.getWindow().setAttributes(params);
                }
        );
    }

    /**
     * Setting View click listeners replaces the dialog's own close-on-click behaviour, so each
     * handler dismisses the dialog itself. The neutral button goes to SniffDialogClickListener,
     * the negative to openExternally and the positive to download.
     */
    public static void setupDialogButtons(SniffWebFragment fragment, AlertDialog dialog, String url, DialogInterface dialog1) {
        View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        neutralButton.setOnClickListener(new SniffDialogClickListener(fragment, dialog, url, 4));
        negativeButton.setOnClickListener(v -> openExternally(fragment, dialog, url, v));
        positiveButton.setOnClickListener(v -> download(fragment, dialog, url, v));
    }

    /** 外置打开: hands the link to whichever app on the device takes it. */
    public static void openExternally(SniffWebFragment fragment, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        // Any app that accepts an ACTION_VIEW intent for this URI can open it; startActivity
        // throws ActivityNotFoundException when no installed app does.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** 下载: queues the link in the download manager under the app's folder with its guessed file name. */
    public static void download(SniffWebFragment fragment, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        // Saves to external storage/app name/file name, for example …/AppName/video.mp4. The name
        // here is guessed from the URL alone, so it can differ from the dialog title, which also
        // used Content-Disposition. ignoreFilePathOccupy lets the task be created even when
        // another task already uses that path.
        Aria.download(fragment.context).load(url).ignoreFilePathOccupy()
                .setFilePath(FileUtils.getExternalStoragePath() + "/" + fragment.getString(R.string.app_name) + "/" + URLUtil.guessFileName(url, null, null))
                .create();
        Toast.makeText(fragment.context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a View so it can be passed as a click listener; it only closes the dialog.
     */
    public static void dismissDialogOnClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void copyToClipboard(SniffWebFragment fragment, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL is copied as plain text under the label "clipboard".
        ClipData clipData = ClipData.newPlainText("clipboard", url);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(fragment.context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the live list with a raw type, so callers get unchecked elements and every change
     * they make affects the fragment's state.
     */
    public static ArrayList getImageList(SniffWebFragment fragment) {
        return fragment.imageList;
    }


    public static ArrayList getAudioList(SniffWebFragment fragment) {
        return fragment.audioList;
    }

    public static ArrayList getVideoList(SniffWebFragment fragment) {
        return fragment.videoList;
    }
}
