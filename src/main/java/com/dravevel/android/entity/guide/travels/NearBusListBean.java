package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

/**
 * A bus station near the user's position.
 */
public class NearBusListBean extends HttpResultBean<NearBusListBean> {
}
