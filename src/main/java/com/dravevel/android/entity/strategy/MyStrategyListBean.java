package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

/**
 * A travel note (strategy) of the travel-notes lists.
 */
public class MyStrategyListBean extends HttpResultBean<MyStrategyListBean> {
}
