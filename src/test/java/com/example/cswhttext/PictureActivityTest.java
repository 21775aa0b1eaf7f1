/*
 * Drives the picture screen through Robolectric. The main page's JavaScript bridge and its static
 * link handler start activities, and the tests read those intents back through the activity
 * shadow. Two tests open PictureActivity on one long picture: one fetches it from the local API
 * server, and the other reads it from a file already kept on external storage. The helpers texts
 * and views walk a window's view tree depth-first, parent before children, to find the text shown
 * and the views of one type.
 */
package com.example.cswhttext;

import static com.dravevel.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The web demo: a page's link opens a page, its openPictures call the picture screen at the first of
 * them; a long picture is shown in tiles (real pixels, so in native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureActivityTest {

    /**
     * Joins the text of every TextView in the tree, each followed by "|". A screen showing "1/2"
     * gives "1/2|", and the bar lets a check such as contains("1/2|") reject a longer text like
     * "1/20".
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        // The instanceof test sits in the loop condition, so a view that is not a group is never
        // cast and the loop runs zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void openPicturesShowsThemFromTheFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ProgressWebView web = main.findViewById(R.id.cswh_web);
        // The page must be loaded from Config.HTMLURL. The object registered under the JavaScript
        // name "android" is a RequestHtmlData, which the next line casts and calls as the page's
        // script would.
        assertEquals(Config.HTMLURL, shadowOf(web).getLastLoadedUrl());
        ((RequestHtmlData) shadowOf(web).getJavascriptInterface("android")).openPictures("upload/a.png,http://127.0.0.1/b.png");

        Intent intent = shadowOf(main).getNextStartedActivity();
        // The relative entry gains Config.BASEURL and a slash, the full address stays as given,
        // and the order is kept.
        assertEquals(Arrays.asList(Config.BASEURL + "/upload/a.png", "http://127.0.0.1/b.png"), intent.getStringArrayListExtra("imgList"));
        // Built from that very intent, the screen must show "1/2", the first of two pictures.
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        assertTrue(texts(pictures.getWindow().getDecorView()).contains("1/2|"));
    }

    @Test
    public void aPageLinkOpensAPageOnlyWithAnAddress() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // null, the empty string and "#" must each start nothing, which the null checked below
        // proves.
        RequestHtmlData.href2Page(null);
        RequestHtmlData.href2Page("");
        RequestHtmlData.href2Page("#");
        assertNull(shadowOf(main).getNextStartedActivity());
        RequestHtmlData.href2Page("http://127.0.0.1/h5/a.html");
        // getNextStartedActivity takes intents off a queue, so after the null above this is the
        // intent from the one real address.
        assertEquals("http://127.0.0.1/h5/a.html", shadowOf(main).getNextStartedActivity().getStringExtra("htmlUrl"));
    }

    @Test
    public void aLongPictureIsDownloadedWholeAndShown() throws Exception {
        Screens.startApi();
        try {
            // The API server is stopped in finally, so it stops even when the await or an
            // assertion fails.
            ScrollView picture = longPicture(ApiServer.baseUrl() + "/static/long/0123456789abcdefghijklmnopqrstuvwxyz.png");
            // The picture arrives after setup, so the test polls until the scroll view turns
            // visible before reading its tiles.
            await(() -> picture.getVisibility() == View.VISIBLE);
            Bitmap tile = ((BitmapDrawable) views(picture, ImageView.class).get(0).getDrawable()).getBitmap();
            assertEquals(1, tile.getWidth());
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void aWideLongPictureIsShownInScaledDownTiles() throws Exception {
        // For this address substring(41, 59) is "mnopqrstuvwxyz0123", so the file is
        // DaQi/Img/mnopqrstuvwxyz0123.image under external storage. Changing the length of the
        // host or path shifts those offsets.
        String url = "http://127.0.0.1/static/long/abcdefghijklmnopqrstuvwxyz0123456789.png";
        // downloaded before: kept under the part of its address the screen names it by
        File kept = new File(Environment.getExternalStorageDirectory() + "/DaQi/Img/" + url.substring(41, 59) + ".image");
        // mkdirs creates DaQi/Img when it is absent, so the stream can open the file.
        kept.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(kept)) {
            // This is a blank 800 by 1000 PNG, and PNG ignores the quality argument. The try block
            // closes the file before the screen reads it.
            Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No server is started and there is no await, so the picture must come from the kept file
        // during setup. The test expects three tiles, the first 400 pixels wide, which is half of
        // the picture's 800.
        List<ImageView> tiles = views(longPicture(url), ImageView.class);
        assertEquals(3, tiles.size());
        assertEquals(400, ((BitmapDrawable) tiles.get(0).getDrawable()).getBitmap().getWidth());
    }

    /** Opens the picture screen on one long picture; its scroll view shows the picture in tiles. */
    private static ScrollView longPicture(String url) {
        // positions holds 0, the index of the only address in imgList, and isIncludeLongImage is
        // set to true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(url)))
                .putExtra("isIncludeLongImage", true).putIntegerArrayListExtra("positions", new ArrayList<>(Arrays.asList(0)));
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        // Takes the first ScrollView in depth-first order; get(0) throws IndexOutOfBoundsException
        // if the screen has none.
        return views(pictures.getWindow().getDecorView(), ScrollView.class).get(0);
    }

    /**
     * Adds the view itself when it is of the type, then its descendants depth-first, parent before
     * children, so the list follows the layout tree's order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
