/*
 * Loads the link into the same view and returns true to tell the WebView the link is handled, so
 * no other app is asked to open it.
 */
package com.dravevel.android.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a page in the same WebView instead of handing them to a browser.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
