/*
 * Used by MyIndexBanner instead of Glide when given; called once for every page, loop copies
 * included.
 */
package com.dravevel.android.view.banner;

import android.widget.ImageView;

/**
 * Loads one banner image into its page view; url is the element given to setImages.
 */
public interface OnLoadImageListener {
    void OnLoadImage(ImageView view, Object url);
}
