/*
 * Sets up one WebView and then loads the page. JavaScript is turned on and the bridge registered
 * before loadUrl, because an interface added with addJavascriptInterface is seen only by pages
 * loaded after it. Loading progress is passed to the view's own bar, and the static
 * RequestHtmlData.currentWebView is pointed at this screen's view.
 */
package com.example.cswhttext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravevel.common.hubei.R;

/**
 * The web demo's page screen: shows htmlUrl in a ProgressWebView with RequestHtmlData as the
 * page's JavaScript bridge ("android"); the page can set the screen's title.
 */
public class WebActivity extends Activity {

    protected ProgressWebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cswh_web);
        webView = (ProgressWebView) findViewById(R.id.cswh_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards progress, from 0 to 100, to ProgressWebView's bar.
                webView.setProgress(newProgress);
            }
        });
        webView.addJavascriptInterface(new RequestHtmlData().setOnGetWebTitle(this::setTitle), "android");
        // The field is static, so it holds the view of the most recently created WebActivity.
        RequestHtmlData.currentWebView = webView;
        webView.loadUrl(getIntent().getStringExtra("htmlUrl"));
    }
}
