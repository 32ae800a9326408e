// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served here): keeps links to other apps on the page when told to.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    boolean blockOtherApps;

    /** A link whose scheme is not http or https would leave for another app: it is dropped when blocked. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        return blockOtherApps && !web;
    }
}
