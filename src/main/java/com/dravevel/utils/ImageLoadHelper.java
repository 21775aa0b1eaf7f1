/*
 * Either clears the view or loads a completed address, so bound layouts can pass whatever string
 * the model holds.
 */
package com.dravevel.utils;

import android.text.TextUtils;

import com.dravevel.android.common.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads an image URL into a Fresco view, for data binding.
 */
public class ImageLoadHelper {

    /**
     * A server-relative path is completed against the server address. A null or empty url clears
     * the view.
     */
    public static void imageLoad(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // The cast picks the String overload of setImageURI; a bare null would match both the
            // String and Uri versions.
            view.setImageURI((String) null);
        } else {
            view.setImageURI(Utils.fullImageUrl(url));
        }
    }
}
