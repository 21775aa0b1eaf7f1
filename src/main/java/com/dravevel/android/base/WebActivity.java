/*
 * Shows a web page in an X5WebView. The order matters: the view is published in
 * RequestHtmlData.currentWebView and the bridge is registered before the URL loads. Page titles
 * replace the title bar text, and back navigation walks the page history first. Sharing builds
 * plain text from the intent's share extras and, for a stored token, also reports the share to the
 * server.
 */
package com.dravevel.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.android.utils.X5WebView;
import com.dravevel.common.hubei.R;

import org.json.JSONObject;

/**
 * Shows an h5 page (extra htmlUrl) under its title, with RequestHtmlData as the page's JavaScript
 * bridge, named "android". With isShare the title bar offers 分享: the title, content (as text)
 * and link go to the system share sheet, and a logged-in member's share of the page (reId,
 * sourceType) is recorded.
 */
public class WebActivity extends BaseActivity {

    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final TextView title = (TextView) findViewById(R.id.include_title_tv);
        // The title from the extra shows until the page reports its own title through
        // onReceivedTitle.
        title.setText(getIntent().getStringExtra(Constant.SHARE_TITLE));
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> onBackPressed());
        if (getIntent().getBooleanExtra("isShare", false)) {
            TextView share = (TextView) findViewById(R.id.tv_title_right);
            share.setText("分享");
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(v -> share());
        }
        webView = (X5WebView) findViewById(R.id.web_view);
        // Stored in a static field before the page loads so the bridge can reach this view. The
        // field keeps whichever WebActivity set it last.
        RequestHtmlData.currentWebView = webView;
        webView.addJavascriptInterface(new RequestHtmlData(), "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        // The URL loads last, after the bridge and the chrome client are in place, so the page's
        // first scripts and its title already reach them.
        webView.loadUrl(getIntent().getStringExtra("htmlUrl"));
    }

    private void share() {
        Intent page = getIntent();
        String title = page.getStringExtra(Constant.SHARE_TITLE);
        String content = page.getStringExtra(Constant.SHARE_CONTENT);
        // Html.fromHtml strips any markup in the content; for example, title "T", content
        // "<p>Hi</p>" and URL "U" give "T\nHi\nU". When Utils.isnotNull rejects the content, the
        // middle line is left out.
        String text = title + (Utils.isnotNull(content) ? "\n" + Html.fromHtml(content).toString().trim() : "")
                + "\n" + page.getStringExtra(Constant.SHARE_URL);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        // The share is recorded as soon as the chooser opens, not after the user picks an app.
        startActivity(Intent.createChooser(send, "分享到"));
        // SpFile returns "" for a missing key, so the share is recorded only when a token is
        // stored.
        if (Utils.isnotNull(SpFile.getString("token"))) {
            // The reply is ignored, because the empty ok body changes nothing on screen.
            RequestData.saveShare(page.getStringExtra("reId"), page.getStringExtra("sourceType"), title, new Reply(null) {
                @Override
                public void ok(JSONObject reply) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is no
        // page left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
