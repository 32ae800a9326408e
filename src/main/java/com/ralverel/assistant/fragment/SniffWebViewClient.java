/*
 * Watches the sniffing fragment's WebView. Each resource the page loads goes to a SniffRequestTask
 * on a background thread. Each new page empties the fragment's image, video and audio lists,
 * clears the matching SniffActivity fragments and resets tabs 1, 2 and 3.
 */
package com.ralverel.assistant.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.google.android.material.badge.BadgeDrawable;
import com.just.agentweb.WebViewClient;
import com.ralverel.assistant.SniffActivity;

import app.sniff.SniffRequestTask;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SniffWebViewClient extends WebViewClient {

  public final SniffWebFragment fragment;

  public SniffWebViewClient(SniffWebFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadResource(WebView view, String url) {
    // Each call builds its own cached pool and gives it this one task, so the request runs off the
    // WebView's callback thread.
    SniffRequestTask resourceLoadTask = new SniffRequestTask(this, url);
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    cachedThreadPool.execute(resourceLoadTask);
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      // requireActivity throws if the fragment is not attached, so this needs the fragment to be
      // on screen under a SniffActivity.
      SniffWebFragment fragment = this.fragment;
      SniffWebFragment.getImageList(fragment).clear();
      ((SniffActivity) fragment.requireActivity()).sniffImageFragment.removeDataAll();
      // Tab 1 belongs to images, tab 2 to video and tab 3 to audio. requireNonNull fails fast if
      // the tab layout has fewer tabs.
      BadgeDrawable imageBadge = Objects.requireNonNull(((SniffActivity) fragment.requireActivity()).getBinding().tab.getTabAt(1)).getOrCreateBadge();
      imageBadge.setVisible(false);
      imageBadge.clearNumber();
      // The list was just cleared, so this sets the badge number to 0 while keeping it hidden
      // until new results arrive.
      imageBadge.setNumber(SniffWebFragment.getImageList(fragment).size());
      SniffWebFragment.getVideoList(fragment).clear();
      ((SniffActivity) fragment.requireActivity()).sniffVideoFragment.removeDataAll();
      BadgeDrawable videoBadge = Objects.requireNonNull(((SniffActivity) fragment.requireActivity()).getBinding().tab.getTabAt(2)).getOrCreateBadge();
      videoBadge.setVisible(false);
      videoBadge.clearNumber();
      videoBadge.setNumber(SniffWebFragment.getVideoList(fragment).size());
      SniffWebFragment.getAudioList(fragment).clear();
      ((SniffActivity) fragment.requireActivity()).sniffAudioFragment.removeDataAll();
      BadgeDrawable audioBadge = Objects.requireNonNull(((SniffActivity) fragment.requireActivity()).getBinding().tab.getTabAt(3)).getOrCreateBadge();
      audioBadge.setVisible(false);
      audioBadge.clearNumber();
      audioBadge.setNumber(SniffWebFragment.getAudioList(this.fragment).size());
  }
}
