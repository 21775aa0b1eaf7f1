/*
 * Shows a splash screen. After inflating the layout and binding the views, it puts configured text
 * over a web page and loads the splash HTML address into the X5WebView. Tapping the text opens
 * TabMainActivity and closes the splash. setWebInfo, with initWebView as its first step,
 * configures the other WebView (scripts, file access, caching, user agent, long-press handling)
 * and loads the same address into it.
 */
package com.dravevel.android.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.utils.X5WebView;
import com.dravevel.android.web.MyWebViewClient;
import com.dravevel.common.hubei.R;

public class WebSplashActivity extends BaseActivity {
    @Bind(R.id.web_splash_html)
    WebView webSplashHtml;
    @Bind(R.id.web_splash_content)
    TextView webSplashContent;
    @Bind(R.id.activity_web_splash)
    FrameLayout activityWebSplash;
    @Bind(R.id.web_filechooser)
    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        // initView then relies on those fields being non-null.
        setContentView(R.layout.activity_web_splash);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        webSplashContent.setText(Config.SPLASH_CONTENT);
        // Alpha runs from 0 to 255, so 100 leaves only the background about 39% opaque (100/255)
        // while the text is drawn as usual.
        webSplashContent.getBackground().setAlpha(100);
        // The page goes into webView, not webSplashHtml, which receives its settings only through
        // setWebInfo.
        webView.loadUrl(Config.SPLASH_HTML);
    }

    private void initWebView() {
        WebSettings ws = webSplashHtml.getSettings();
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB cap on the application cache.
        ws.setAppCacheMaxSize(8 * 1024 * 1024);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setWebInfo() {
        // initWebView runs first so that render priority, cache mode and cache size are in place
        // before the remaining settings and the load at the end.
        initWebView();
        webSplashHtml.requestFocus();
        webSplashHtml.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSplashHtml.setWebViewClient(new MyWebViewClient());
        webSplashHtml.getSettings().setJavaScriptEnabled(true);
        webSplashHtml.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSplashHtml.requestFocusFromTouch();
        // setAllowFileAccessFromFileURLs exists only from API level 16, so this guard keeps older
        // devices from calling a method they lack.
        if (Build.VERSION.SDK_INT >= 16)
            webSplashHtml.getSettings().setAllowFileAccessFromFileURLs(true);
        webSplashHtml.getSettings().setUseWideViewPort(true);
        webSplashHtml.getSettings().setAllowFileAccess(true);
        webSplashHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String ua = webSplashHtml.getSettings().getUserAgentString();
        // The marker is appended to the default agent string instead of replacing it, so servers
        // still receive the normal browser details.
        webSplashHtml.getSettings().setUserAgentString(ua + " mobile dravevel.com");
        CookieManager.getInstance().setAcceptCookie(true);

        // 缓存  start
        // 开启DOM storage API功能
        webSplashHtml.getSettings().setDomStorageEnabled(true);
        //开启application Cache功能
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        // The app's private cache directory becomes the app cache location, and setAppCacheEnabled
        // below switches that cache on.
        webSplashHtml.getSettings().setAppCachePath(cacheDirPath);
        webSplashHtml.getSettings().setAllowFileAccess(true);
        webSplashHtml.getSettings().setAppCacheEnabled(true);
        // 缓存  end

        webSplashHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSplashHtml.getSettings().setUseWideViewPort(true);
        webSplashHtml.getSettings().setLoadWithOverviewMode(true);
        //将图片调整到适合webview的大小
        //禁止图片被长按事件
        webSplashHtml.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;    //防止图片被长按而弹出可下载的dialog
            }
        });

        // The load comes last so the page is fetched with every setting above already applied.
        webSplashHtml.loadUrl(Config.SPLASH_HTML);

    }

    @OnClick(R.id.web_splash_content)
    public void onViewClicked() {
        // goToOtherClass comes from BaseActivity. finish then removes the splash from the back
        // stack, so pressing back on the main screen does not return to it.
        goToOtherClass(TabMainActivity.class);
        finish();
    }
}
