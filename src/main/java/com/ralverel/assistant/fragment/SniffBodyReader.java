/*
 * Takes the string array produced for one sniffed resource and posts a SniffResultTask, built from
 * this reader, that array and the resource URL, to the UI thread of the fragment's context. A
 * failure is dropped and posts nothing.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;

import app.sniff.SniffResultTask;
import app.util.BodyReader;

public final class SniffBodyReader extends BodyReader {
  public final SniffWebViewClient webViewClient;
  public final String url;

  @Override
  public final void onFailure(Exception exc) {
  }

  @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
  @Override
  public final void onSuccess(Object obj) {
    String[] results = (String[]) obj;
    this.webViewClient
        .fragment
        .context
        .runOnUiThread(new SniffResultTask(this, results, url));
  }

  public SniffBodyReader(SniffWebViewClient webViewClient, String url) {
    super(1);
    this.webViewClient = webViewClient;
    this.url = url;
  }
}
