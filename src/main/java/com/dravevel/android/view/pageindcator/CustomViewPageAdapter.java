/*
 * Pager adapter that shows one news title per page and opens that news item's HTML page when the
 * title is tapped. With two or more items, it reports a near-infinite page count and maps every
 * pager position back into the list with a modulo, so the pages loop. The list is kept by
 * reference and its size is read on each call, so changes to it take effect on later calls.
 */
package com.dravevel.android.view.pageindcator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

public class CustomViewPageAdapter extends PagerAdapter {
    private Context context;
    private List<NewsEntity> comm_data_ls;
    /**
     * Holds only the most recently created page. Each page's click handler uses its own position
     * rather than this field.
     */
    private View itemView;
    private boolean updateData = true;

    public CustomViewPageAdapter(Context context, List<NewsEntity> comm_data_ls) {
        this.context = context;
        this.comm_data_ls = comm_data_ls;
    }

    @Override
    public int getCount() {
        int value=0;
        if(comm_data_ls.size()>0) {
           value = comm_data_ls.size()==1?comm_data_ls.size():Integer.MAX_VALUE;
        }
        return value;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // Identity comparison works because instantiateItem returns the inflated page View itself
        // as its key object.
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        //2.引入要显示的item布局资源文件
        itemView = View.inflate(context, R.layout.item_viewpage_content, null);
        //3.找到控件 通过当前引用进行查找
        TextView tv = (TextView) itemView.findViewById(R.id.item_viewpager_tv);
        //5.通过ViewPager的position取得某一个item的页面信息
        tv.setText(comm_data_ls.get(position % comm_data_ls.size()).getTitle());
        //6.设置监听
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsEntity newsEntity = comm_data_ls.get(position % comm_data_ls.size());
                // Passes Constant.NEWS, the id as a string, the channel name, summary and cover,
                // an empty string and true to open the news page.
                RequestHtmlData.hrefHtmlPage(Constant.NEWS,newsEntity.getId()+"",newsEntity.getChannelName(),newsEntity.getSummary(),newsEntity.getCover(), "",true);
            }
        });
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page View, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
