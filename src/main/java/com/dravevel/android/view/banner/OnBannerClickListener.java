/*
 * Called from a MyIndexBanner page's click handler, only when a listener is set.
 */
package com.dravevel.android.view.banner;

/**
 * Tap on a MyIndexBanner page. position is 1-based: the first image is 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
