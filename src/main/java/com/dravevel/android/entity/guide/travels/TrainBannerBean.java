/*
 * Holds the banner images that getTrainBannerPic requests with position train_banner_ad. Gson
 * leaves pics null when the reply has no such key, so callers check it before looping.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * A train-tickets banner advert: the URLs of its images.
 */
public class TrainBannerBean extends HttpResultBean<TrainBannerBean> {

    private List<String> pics;

    public List<String> getPics() {
        return pics;
    }
}
