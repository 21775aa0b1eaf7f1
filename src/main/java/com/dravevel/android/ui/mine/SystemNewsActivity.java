/*
 * Shows system news as a paged pull-to-refresh list, loads pages from the server and opens an
 * item's detail page when its row is tapped. onCreate binds the views and calls initView, which
 * creates the adapter before the first getData, so the success callback has an adapter to notify.
 * page is shared state: onRefresh and the error button reset it to 1, and onMore increments it.
 * getData's callbacks read page to decide whether to replace infoList or append to it, and to step
 * page back after a failed load.
 */
package com.dravevel.android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.SystemNewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsActivity extends BaseActivity implements PullDownView.OnPullDownListener{

    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView title;
    @Bind(R.id.pull_system_news_list)
    PullDownView pullInfoList;
    @Bind(R.id.ll_web_activity_anim)
    LinearLayout ll_web_activity_anim;

    @Bind(R.id.ib_load_error)
    ImageButton ibLoadError;
    @Bind(R.id.framelayout_tabindex)
    FrameLayout framelayout_tabindex;

    /**
     * Next page to request, starting at 1; the callbacks read it when the response arrives, not
     * when the request is sent.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a response of exactly this many items is taken to mean
     * more may follow.
     */
    private int limitPage = 10;
    /**
     * The same list object is handed to the adapter: a first-page success clears it, and any
     * success appends to it.
     */
    private List<SystemNewsEntity> infoList = new ArrayList<>();
    private ListView listView;
    private CommonAdapter<SystemNewsEntity> commonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_system_news);
        ButterKnife.bind(this);

        // The no-messages frame starts hidden and is shown only after a response with no items.
        framelayout_tabindex.setVisibility(View.GONE);
        initView();
    }

    /**
     * 初始化
     */
    public void initView(){
        title.setText("系统消息");
        // listView must be fetched before setDataAdapter, which attaches the adapter to it.
        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();
        pullInfoList.setOnPullDownListener(this);
        setDataAdapter();
        getData();

        // Retrying from the error button restarts at page 1, just like a pull-down refresh.
        ibLoadError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                getData();
            }
        });
    }

    public void setDataAdapter(){
        commonAdapter = new CommonAdapter<SystemNewsEntity>(this, infoList,
                R.layout.item_system_news) {
            @Override
            public void convert(final ViewHolder holder, final SystemNewsEntity newsEntity) {
                if (newsEntity.getType().equals("1")){
                }
                holder.setText(R.id.system_news_title, "系统消息");
                holder.setText(R.id.system_news_content, newsEntity.getContent());
                holder.setText(R.id.system_news_time, newsEntity.getCreatetime());
                ImageView systemNewsImg = holder.getView(R.id.system_news_img);
                holder.setOnClickListener(R.id.item_news, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsEntity.getType().equals("1")){
                        }
                        // Tapping a row passes the NEWS constant, the item's id converted to a
                        // string and its content to hrefHtmlPage.
                        RequestHtmlData.hrefHtmlPage(Constant.NEWS, newsEntity.getId()+"", "系统消息", newsEntity.getContent(), "", "",true);
                    }
                });
            }
        };

        listView.setAdapter(commonAdapter);
    }

    /**
     * 获取信息列表
     */
    public void getData(){
        //获取系统公告信息
        RequestData.getSystemNews(page+"", limitPage+"", new HttpCallBack<SystemNewsEntity>(SystemNewsEntity.class, this){

            @Override
            public void error(String msg) {
                // A failed refresh or load-more ends, and the next load-more asks for the same
                // page again.
                if (page==1){
                    pullInfoList.RefreshComplete();
                }else {
                    page--;
                    pullInfoList.notifyDidMore();
                }
            }

            @Override
            public void success(HttpResultBean<SystemNewsEntity> data) {
                if (page==1){
                    // Only a first-page success replaces the list; on any later page the new items
                    // are appended after the ones already shown.
                    infoList.clear();
                    pullInfoList.RefreshComplete();
                }else {
                    pullInfoList.notifyDidMore();
                }
                // a full page may have more after it: reaching the footer loads the next
                pullInfoList.setFooterShown(data.getDatas() != null && data.getDatas().size() == limitPage);
                // The hint's visibility follows only this response, whatever page it was for.
                if (data.getDatas()==null||data.getDatas().isEmpty()){
                    //没有消息进行提示
                    framelayout_tabindex.setVisibility(View.VISIBLE);
                }else {
                    framelayout_tabindex.setVisibility(View.GONE);
                }

                if (data.getDatas()!=null){
                    for (SystemNewsEntity newsEntity : data.getDatas()){
                        infoList.add(newsEntity);
                    }
                }
                // The adapter is notified through runOnUiThread, so the list redraws on the main
                // thread whichever thread runs the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.include_title_ib_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // After a pull-down, success clears infoList before adding the new items.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // page is increased before the request and error() undoes the increase. For example, page
        // 2 becomes 3; if that load fails it goes back to 2, and the next pull-up asks for 3
        // again.
        page = page+1;
        getData();
    }
}
