package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * A tour guide found by the guide query.
 */
public class GuideListBean extends HttpResultBean<GuideListBean> {
}
