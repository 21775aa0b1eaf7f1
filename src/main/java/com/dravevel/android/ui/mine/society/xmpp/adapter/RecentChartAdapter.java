/*
 * Binds ChartHisBean rows of the recent-chats list into recycled item views. Each bind sets every
 * view it touches, because a recycled row would otherwise show another chat's avatar or count. The
 * single listener from setOnClickListener goes on every row, and the listener tells rows apart by
 * the User tag on R.id.new_content.
 */
package com.dravevel.android.ui.mine.society.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.mine.society.xmpp.entity.ChartHisBean;
import com.dravevel.android.ui.mine.society.xmpp.entity.User;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * The recent chats: partner's avatar and name, last message, its time and the unread count. Each
 * row gets the click listener, and its R.id.new_content view carries the partner as a User tag.
 */
public class RecentChartAdapter extends BaseAdapter {

    private final Context context;
    private List<ChartHisBean> noticeList;
    private View.OnClickListener onClickListener;

    public RecentChartAdapter(Context context, List<ChartHisBean> noticeList) {
        this.context = context;
        this.noticeList = noticeList;
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged for the rows to
     * change.
     */
    public void setNoticeList(List<ChartHisBean> noticeList) {
        this.noticeList = noticeList;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return noticeList.size();
    }

    @Override
    public ChartHisBean getItem(int position) {
        return noticeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recent_chart, parent, false);
        }
        ChartHisBean bean = getItem(position);
        // Uses the partner's jid as the name when Utils.isnotNull rejects the nickname.
        String name = Utils.isnotNull(bean.getNickName()) ? bean.getNickName() : bean.getFrom();
        ImageView icon = convertView.findViewById(R.id.recent_icon);
        // A recycled row may still hold another bitmap, so the default avatar is set whenever the
        // bean has none.
        if (bean.getIcon() == null) {
            icon.setImageResource(R.mipmap.mine_head_default);
        } else {
            icon.setImageBitmap(bean.getIcon());
        }
        ((TextView) convertView.findViewById(R.id.recent_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.recent_time)).setText(bean.getNoticeTime().substring(0, 16));
        TextView content = convertView.findViewById(R.id.new_content);
        content.setText(bean.getContent());
        // A new User on every bind gives the click listener this row's jid, shown name and avatar.
        content.setTag(new User(bean.getFrom(), name, bean.getIcon()));
        Integer sum = bean.getNoticeSum();
        TextView count = convertView.findViewById(R.id.recent_count);
        // Null and 0 both hide the count; with null the text becomes "null", but the view is
        // hidden.
        count.setVisibility(sum == null || sum == 0 ? View.GONE : View.VISIBLE);
        count.setText(String.valueOf(sum));
        // Every row gets the same listener, which is null until setOnClickListener has run.
        convertView.setOnClickListener(onClickListener);
        return convertView;
    }
}
