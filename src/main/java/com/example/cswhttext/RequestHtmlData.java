/*
 * A bridge object whose @JavascriptInterface methods let page scripts open another web page, open
 * the picture viewer, fetch a stored field and send a page title back to native code. Navigation
 * goes through MainActivity.mainActivity and Utils. Titles go to whichever OnGetWebTitle was
 * registered through the chainable setter.
 */
package com.example.cswhttext;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * javascript map的函数执行
 * @Class RequestHtmlData.java
 *
 */
public class RequestHtmlData {
	/**
	 * Static, so the current WebView and the dialog are shared by every instance.
	 */
	public static WebView currentWebView = null;// 当前webView窗口
	public static AlertDialog alertDialog = null;
	private static String errorData = "{\"total\":0,\"rows\":[]}";

	/**
	 * Returns this, so the setter can be chained onto construction.
	 */
	public RequestHtmlData setOnGetWebTitle(OnGetWebTitle onGetWebTitle) {
		this.onGetWebTitle = onGetWebTitle;
		return this;
	}

	@JavascriptInterface
	public static void href2Page(String url) {
		Intent intent = new Intent(MainActivity.mainActivity, WebActivity.class);
		intent.putExtra("htmlUrl", url);

		String htmlurl = intent.getStringExtra("htmlUrl");

		// The URL is read back from the Intent just built; it must pass Utils.isnotNull and must
		// not be a bare "#" for the page to open.
		if (Utils.isnotNull(htmlurl) && !intent.getStringExtra("htmlUrl").equals("#")) {
			MainActivity.mainActivity.startActivity(intent);
			MainActivity.mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * Does nothing when no dialog has been stored.
	 */
	private static void hideDialog() {
		if (alertDialog != null)
			alertDialog.dismiss();
	}
	
	/**
	 * 获取对应字段的内容根据key，当前固定返回空字符串
	 * @Method getSpField()
	 * @param key
	 * @return
	 */
	@JavascriptInterface
	public String getSpField(String key) {
		return "";
	}

	/**
	 * 设置web UI的title回调
	 * @Method setWebTitle()
	 * @param webTitle
	 */
	@JavascriptInterface
	public void setWebTitle(String webTitle) {
		// Titles that arrive before a callback is registered are dropped.
		if (onGetWebTitle != null) {
			onGetWebTitle.setTitle(webTitle);
		}
	}

	OnGetWebTitle onGetWebTitle;

	public interface OnGetWebTitle {
		public void setTitle(String webTitle);
	}

	/**
	 * 打开查看图片
	 * @Method openPictures()
	 * @param imgUrls
	 */
	@JavascriptInterface
	public void openPictures(String imgUrls) {
		// Takes a comma-separated list: "a.jpg,b.jpg" becomes two entries, each passed through
		// Utils.getImageHttpUrl because neither starts with http. The viewer always opens at the
		// first picture.
		if (Utils.isnotNull(imgUrls)) {
			String[] strs = imgUrls.split(",");
			ArrayList<String> imgList = new ArrayList<String>();
			for (int i = 0; i < strs.length; i++) {
				if (!strs[i].startsWith("http")) {
					imgList.add(Utils.getImageHttpUrl(strs[i]));
				} else {
					imgList.add(strs[i]);
				}
			}
			Bundle bundle = new Bundle();
			bundle.putInt("position", 0);
			bundle.putStringArrayList("imgList", imgList);
			// The keys match the extras PictureActivity reads; no isIncludeLongImage entry is
			// added, so every picture takes the regular loading path there.
			Utils.href2Page(PictureActivity.class, bundle);
		}
	}

	private static void content(String loadData) {

	}

}
