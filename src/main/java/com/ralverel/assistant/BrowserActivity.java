/*
 * Loads the page named by the intent's url extra into a WebView with JavaScript and DOM storage
 * on, and keeps the toolbar's title and subtitle set to the last finished page.
 */
package com.ralverel.assistant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityBrowserBinding;

/** Shows the page of the extra "url" in a WebView under a toolbar with back navigation. */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        // The navigation arrow goes through onBackPressed, so it steps back through pages before
        // closing the screen.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.toolbar.setTitle(view.getTitle());
                binding.toolbar.setSubtitle(url);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the WebView has no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
