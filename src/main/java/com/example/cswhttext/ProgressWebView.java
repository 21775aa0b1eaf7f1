/*
 * A WebView that adds its own progress bar as a child view, hidden until loading is under way.
 * Progress values come in through setProgress or MyWebChromeClient.onProgressChanged, which apply
 * the same rules. Below 100 the bar is shown; at 100 it fills and is hidden 200 ms later through
 * the shared Handler and runnable.
 */
package com.example.cswhttext;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义WebView
 */
public class ProgressWebView extends WebView {
	private WebViewProgressBar progressBar;
	private Handler handler;
	
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		//加载进度条
		progressBar = new WebViewProgressBar(context);
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Starts hidden; the first value below 100 reveals it.
		progressBar.setVisibility(View.GONE);
		
		addView(progressBar);
		handler = new Handler();
		_this = this;
	}

	public void setProgress(int newProgress) {
		
		if(newProgress==100){
			progressBar.setProgress(100);  
			// The bar is hidden only after a delay, so the full bar stays visible for a moment.
			handler.postDelayed(runnable, 200);  
		}else{
			if (progressBar.getVisibility() == View.GONE) {  
				progressBar.setVisibility(View.VISIBLE);  
			}  
		}
		
		// Values under 5 are raised to 5, so a visible bar never shows less than 5.
		if(newProgress<5){
			newProgress=5;
		}
		
		progressBar.setProgress(newProgress);  
	}
	

	private Runnable runnable = new Runnable() {  
		@Override  
		public void run() {  
			progressBar.setVisibility(View.GONE);  
		}  
	};  
	
	private WebView _this;
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if(newProgress==100){
				progressBar.setProgress(100);  
				handler.postDelayed(runnable, 200);  
			}else{
				if (progressBar.getVisibility() == View.GONE) {  
					progressBar.setVisibility(View.VISIBLE);  
				}  
			}
			
			if(newProgress<5){
				newProgress=5;
			}
			
			progressBar.setProgress(newProgress);  
			// The clamped value, not the one received, is passed on to WebChromeClient.
			super.onProgressChanged(view, newProgress);  
		}
	}
}
