/*
 * Builds a WebActivity from an intent that carries a page URL and share extras, then checks it.
 * The loaded page is the given URL, the JavaScript bridge registered as android opens
 * LoginActivity, PicturePageActivity with the image list and NearMapActivity with coordinates, and
 * the title-bar share button starts a chooser. opened, taken from IndexScreensTest, gives the
 * intent each action started.
 */
package com.dravevel.android.base;

import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.index.IndexScreensTest.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dravevel.android.common.Constant;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.common.hubei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A web page: its bridge opening the login, the picture pager and the nearby map; its share action. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * This is the share URL. The loaded URL is this plus &platform=Android, so the difference
     * between the two shows which extra each use reads.
     */
    private static final String PAGE = "http://127.0.0.1/h5/scenic-detail.html?id=1&resourcecode=SC001";

    private WebActivity page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("htmlUrl", PAGE + "&platform=Android").putExtra("isShare", true)
                .putExtra(Constant.SHARE_TITLE, "黄鹤楼").putExtra(Constant.SHARE_CONTENT, "<p>江南三大名楼之一</p>")
                .putExtra(Constant.SHARE_URL, PAGE).putExtra("sourceType", Constant.SCENERY_SOURCE_TYPE).putExtra("reId", "1");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void bridgeOpensLoginPicturesAndMap() {
        WebActivity web = page();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(PAGE + "&platform=Android", shadowOf(view).getLastLoadedUrl());
        // getJavascriptInterface returns the object the activity registered under the name
        // android, so its methods can be called directly, as the page's script would call them.
        RequestHtmlData bridge = (RequestHtmlData) shadowOf(view).getJavascriptInterface("android");

        bridge.userIsLogin();
        assertEquals(LoginActivity.class.getName(), opened(web).getComponent().getClassName());

        // The bridge takes the image list as a JSON array string, and the intent must carry the
        // same URLs, in order, as a string ArrayList.
        bridge.showMoreImagesWihtImageUrls("[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\"]");
        Intent pictures = opened(web);
        assertEquals(PicturePageActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"), pictures.getStringArrayListExtra("imgList"));
        // Building the picture activity from that intent checks that it can start with what the
        // bridge put in.
        Robolectric.buildActivity(PicturePageActivity.class, pictures).setup();

        // The coordinates arrive as a JSON object of strings; only lon is checked in the map
        // intent.
        bridge.showMapNavigationWithCoordinateStr("{\"lat\":\"30.5\",\"lon\":\"114.3\",\"type\":\"HOTEL\"}");
        Intent map = opened(web);
        assertEquals(NearMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("114.3", map.getStringExtra("lon"));
    }

    @Test
    public void sharingOffersTitleTextAndLink() {
        WebActivity web = page();
        click(web.findViewById(R.id.tv_title_right));
        Intent chooser = opened(web);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the title, the content with its HTML tags removed, and the share URL,
        // joined by newlines.
        assertEquals("黄鹤楼\n江南三大名楼之一\n" + PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
