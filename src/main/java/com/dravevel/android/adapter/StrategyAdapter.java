/*
 * Binds travel notes into the shared second-home-page card through PageTwoScenicAdapter.bindCard,
 * with the author's nickname as the detail line. A tap opens the note through
 * RequestHtmlData.hrefHtmlPage under Constant.STRATEGY. It passes the title in both text slots,
 * the cover, and an empty resource code.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.View;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.RequestHtmlData;

import java.util.List;

/**
 * Travel note cards of the second home page: cover, title and author; a card opens the note.
 */
public class StrategyAdapter extends CommonAdapter<MyStrategyListBean> {

    public StrategyAdapter(Context context, List<MyStrategyListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final MyStrategyListBean note) {
        PageTwoScenicAdapter.bindCard(mContext, holder, note.getCover(), note.getTitle(), note.getNickName(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, note.getId(), note.getTitle(), note.getTitle(), note.getCover(), "", true);
            }
        });
    }
}
