package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;

import com.dravevel.android.entity.strategy.MyStrategyListBean;

/**
 * Rows of the published travel notes: like the member's own, with the author in the details.
 */
public class TravelnotesAdapter extends MystrategyAdapter {

    public TravelnotesAdapter(Context context) {
        super(context);
    }

    @Override
    protected String info(MyStrategyListBean bean) {
        return bean.getNickName() + "  浏览 " + bean.getViewCount();
    }
}
