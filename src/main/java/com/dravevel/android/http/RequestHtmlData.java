/*
 * Opens web pages in WebActivity through IApplication.mActivity and gives page scripts entry
 * points back into native screens. The static hrefHtmlPage overloads build URLs from
 * Config.HTMLURL, while hrefHtml and intentHtml take a full URL. They share the static intent,
 * htmlUrl and sourceType, so each call overwrites the last. The instance methods marked
 * @JavascriptInterface turn page calls into screen changes: login, image preview, home, orders and
 * the nearby map.
 */
package com.dravevel.android.http;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.base.WebActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.mine.order.OrderActivity;
import com.dravevel.xian.XiAnLoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestHtmlData {
    /**
     * Per-instance title listener; its setter returns this so calls can be chained.
     */
    OnGetWebTitle onGetWebTitle;
    public static WebView currentWebView = null;

    public RequestHtmlData setOnGetWebTitle(OnGetWebTitle onGetWebTitle){
        this.onGetWebTitle = onGetWebTitle;
        return this;
    }
    private static Intent intent;
    private static String htmlUrl = "";
    /**
     * Not reset on each call, so a type with no case in the typed hrefHtmlPage keeps the
     * sourceType of the previous call.
     */
    private static String sourceType = "";

    /**
     * 加载网页页面
     *
     * @param url （加载网页的部分地址）
     */
    public static void hrefHtmlPage(String url) {
        // Reset to the base each time, because the typed overload appends to this same field.
        htmlUrl = Config.HTMLURL;
        intent = new Intent(IApplication.mActivity, WebActivity.class);
        // A path ending in ".html" starts a query with "?platform=Android"; any other path is
        // treated as already having one, so "a.html?id=3" becomes base +
        // "a.html?id=3&platform=Android".
        if (url.endsWith(".html")) {
            intent.putExtra("htmlUrl", htmlUrl + url + "?platform=Android");
        } else {
            intent.putExtra("htmlUrl", htmlUrl + url + "&platform=Android");
        }

        Log.e(htmlUrl + url);
        intent.putExtra("isShare", false);
        IApplication.mActivity.startActivity(intent);
    }

    /**
     * The url is used without the base and always gets "&platform=Android", so it should already
     * contain a query.
     */
    public static void hrefHtml(String url) {
        intent = new Intent(IApplication.mActivity, WebActivity.class);
        intent.putExtra("htmlUrl", url + "&platform=Android");
        Log.e(url);
        IApplication.mActivity.startActivity(intent);
    }
    /**
     * Loads the url exactly as given, with no platform parameter and no share extras.
     */
    public static void intentHtml(String url) {
        intent = new Intent(IApplication.mActivity, WebActivity.class);
        intent.putExtra("htmlUrl", url);
        Log.e(url);
        IApplication.mActivity.startActivity(intent);
    }
    /**
     * 加载动态网页
     *
     * @param type    1景区，2酒店，3线路，4美食，5游记，8新闻，9活动
     * @param id      要跳转的资源id
     * @param title   分享的标题
     * @param content 分享的内容
     * @param img     分享的图片
     * @param code    资源编码
     * @param isShare 是否分享
     */
    public static void hrefHtmlPage(int type, String id, String title, String content, String img, String code, boolean isShare) {
        // Each type appends its page path and id; types 1 and 2 also append the resource code. For
        // example, type 3 with id "7" gives base + LINE_HTML + "7".
        htmlUrl = Config.HTMLURL;
        switch (type) {
            case 1:
                htmlUrl += Constant.SCENIC_HTML + id + "&resourcecode=" + code;
                sourceType = Constant.SCENERY_SOURCE_TYPE;
                break;
            case 2:
                htmlUrl += Constant.HOTEL_HTML + id + "&resourcecode=" + code;
                sourceType = Constant.HOTEL_SOURCE_TYPE;
                break;
            case 3:
                htmlUrl += Constant.LINE_HTML + id;
                sourceType = Constant.LINE_SOURCE_TYPE;
                break;
            case 4:
                htmlUrl += Constant.FOOD_HTML + id;
                sourceType = Constant.FOOD_SOURCE_TYPE;
                break;
            case 5:
                // The site code decides between the strategy page and the travel-notes page for
                // type 5.
                if("xazxwApp".equals(Config.SITECODE)){
                    htmlUrl += Constant.STRATEGY_HTML + id;
                }else{
                    htmlUrl += Constant.TRAVEL_NOTES_DETAIL_HTML + id;
                }
                sourceType = Constant.ACTIVITY_SOURCE_TYPE;
                break;
            case 8:
                htmlUrl += Constant.NEWS_HTML + id;
                sourceType = Constant.NEWS_SOURCE_TYPE;
                break;
            case 9:
                htmlUrl += Constant.ACTIVITY_HTML + id;
                sourceType = Constant.ACTIVITY_TYPE;
                break;

            // Other types leave htmlUrl at the bare base and sourceType unchanged.
            default:
                break;
        }
        intent = new Intent(IApplication.mActivity, WebActivity.class);
        // The loaded URL carries the platform suffix, but the share URL put just below does not.
        intent.putExtra("htmlUrl", htmlUrl + "&platform=Android");
        intent.putExtra(Constant.SHARE_TITLE, title);
        intent.putExtra(Constant.SHARE_CONTENT, content);
        intent.putExtra(Constant.SHARE_IMG, img);
        intent.putExtra(Constant.SHARE_URL, htmlUrl);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("reId", id);
        intent.putExtra("isShare", isShare);
        Log.e("网页地址---" + htmlUrl);
        IApplication.mActivity.startActivity(intent);
    }

    /**
     * Page scripts can call these methods once this object is registered on a WebView. The login
     * screen opened depends on the site code.
     */
    @JavascriptInterface
    public void userIsLogin() {
        Log.e("网页的登录方法被调用了");
        if("xazxwApp".equals(Config.SITECODE)){
            Utils.goToOtherClass(IApplication.mActivity, XiAnLoginActivity.class);
        }else{
            Utils.goToOtherClass(IApplication.mActivity, LoginActivity.class);
        }
    }

    @JavascriptInterface
    public void showMoreImagesWihtImageUrls(String path) {
        Log.e("图片预览---" + path);
        // path must be a JSON array of strings; for example ["a","b"] opens the viewer on the
        // first of two images. If parsing fails partway, the items read before the error are still
        // shown, and if none were read, nothing opens.
        ArrayList<String> pathList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(path);
            for (int i = 0; i < jsonArray.length(); i++) {
                pathList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(e.toString());
        }
        if (pathList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", pathList);
            Utils.goToOtherClass(IApplication.mActivity, PicturePageActivity.class, bundle);
        }
    }

    @JavascriptInterface
    public void goHomeViewController() {
        Utils.goToOtherClass(IApplication.mActivity, TabMainActivity.class);
    }

    @JavascriptInterface
    public void showOrderListViewViewController() {
        Utils.goToOtherClass(IApplication.mActivity, OrderActivity.class);
    }

    @JavascriptInterface
    public void showMapNavigationWithCoordinateStr(String json) {
        Log.e("跳转地图------" + json);
        try {
            // Prefixing "" turns a null argument into "null", which fails to parse as an object
            // and is caught.
            JSONObject jsonObject = new JSONObject("" + json);
            String lat = jsonObject.getString("lat");
            // getString throws when lat, lon or type is missing; the exception is caught and no
            // map opens.
            String lon = jsonObject.getString("lon");
            String type = jsonObject.getString("type");
            if (Utils.isnotNull(lat) && Utils.isnotNull(lon)) {
                Bundle bundle = new Bundle();
                bundle.putString("lat", lat);
                bundle.putString("lon", lon);
                bundle.putString("type", type);
                // The map always opens with a fixed distance of "10".
                bundle.putString("distance", "10");
                Utils.goToOtherClass(IApplication.mActivity, NearMapActivity.class, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Callback that receives a page title through setTitle.
     */
    public interface OnGetWebTitle{
        public void setTitle(String title);
    }
}
