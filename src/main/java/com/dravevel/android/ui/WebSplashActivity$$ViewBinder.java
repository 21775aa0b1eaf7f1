/*
 * Connects the views of the web splash layout to the fields of a WebSplashActivity. bind looks
 * each view up by id in the source, casts it to the field's type and stores it, and sends clicks
 * on the content text to onViewClicked. unbind clears the same fields afterwards.
 */
package com.dravevel.android.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.utils.X5WebView;
import com.dravevel.common.hubei.R;

public class WebSplashActivity$$ViewBinder<T extends WebSplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these views stops binding at once.
    view = finder.findRequiredView(source, R.id.web_splash_html, "field 'webSplashHtml'");
    target.webSplashHtml = finder.castView(view, R.id.web_splash_html, "field 'webSplashHtml'");
    view = finder.findRequiredView(source, R.id.web_splash_content, "field 'webSplashContent' and method 'onViewClicked'");
    target.webSplashContent = finder.castView(view, R.id.web_splash_content, "field 'webSplashContent'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_web_splash, "field 'activityWebSplash'");
    target.activityWebSplash = finder.castView(view, R.id.activity_web_splash, "field 'activityWebSplash'");
    view = finder.findRequiredView(source, R.id.web_filechooser, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_filechooser, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references so the target does not keep views after its
    // layout is gone.
    target.webSplashHtml = null;
    target.webSplashContent = null;
    target.activityWebSplash = null;
    target.webView = null;
  }
}
