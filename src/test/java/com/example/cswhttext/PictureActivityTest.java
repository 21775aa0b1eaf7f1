package com.example.cswhttext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.Config;
import com.dravevel.common.hubei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The web demo: a page's openPictures call opens the picture screen at the first of them. */
@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void openPicturesShowsThemFromTheFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ProgressWebView web = main.findViewById(R.id.cswh_web);
        assertEquals(Config.HTMLURL, shadowOf(web).getLastLoadedUrl());
        ((RequestHtmlData) shadowOf(web).getJavascriptInterface("android")).openPictures("upload/a.png,http://127.0.0.1/b.png");

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList(Config.BASEURL + "/upload/a.png", "http://127.0.0.1/b.png"), intent.getStringArrayListExtra("imgList"));
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        assertTrue(texts(pictures.getWindow().getDecorView()).contains("1/2|"));
    }
}
