package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * A 720 panorama of the panorama list.
 */
public class PanoramaListBean extends HttpResultBean<PanoramaListBean> {
}
