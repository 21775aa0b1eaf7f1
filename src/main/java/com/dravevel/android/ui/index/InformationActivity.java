/*
 * Shows a paged news list that can be narrowed by a time filter and a view-count filter. After
 * binding, initView wires the pull-to-refresh view and the filter radio group, builds the row
 * adapter over infoList and requests the first page. Shared fields page, sortType, viewCount and
 * filterType decide what getData asks for. A pull refresh or a filter pick resets page to 1,
 * load-more increments it, and the success callback either replaces the list (page 1) or appends
 * to it, while a failed later page rolls page back.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.ImgAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.title_information)
    CenterDrawableTextView titleInformation;
    @Bind(R.id.filter_info_time)
    CenterDrawableTextView filterInfoTime;
    @Bind(R.id.filter_info_view)
    CenterDrawableTextView filterInfoView;
    @Bind(R.id.line_ll_filter)
    LinearLayout lineLlFilter;
    @Bind(R.id.rg_info_filter)
    RadioGroup rgInfoFilter;
    @Bind(R.id.pull_info_list)
    PullDownView pullInfoList;
    @Bind(R.id.ib_load_error)
    ImageButton ibLoadError;
    @Bind(R.id.include_no_data_name)
    TextView includeNoDataName;
    @Bind(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @Bind(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @Bind(R.id.animator_info)
    ViewAnimator animatorInfo;
    @Bind(R.id.activity_information)
    LinearLayout activityInformation;
    /**
     * One-based page number sent with each request. It stays at 1 for refresh and filter changes.
     */
    private int page = 1;
    /**
     * Page size sent with the request. It also decides whether another page is offered: a response
     * of exactly 10 items shows the footer, while one of 4 hides it.
     */
    private int limitPage = 10;

    private List<NewsEntity> infoList = new ArrayList<>();
    private CommonAdapter<NewsEntity> commonAdapter = null;
    /**
     * Time filter value taken from the chosen radio button's tag. It starts empty until a time
     * option is picked.
     */
    private String sortType = "";
    // 1: filtering by publish time, 2: filtering by view count
    private int filterType = 1;

    /**
     * View-count filter value, filled in the same way when filterType is 2.
     */
    private String viewCount = "";
    /**
     * Option labels for the two filters, loaded from resources the first time each filter opens
     * and reused afterwards.
     */
    private String[] infoTime = null, infoView = null;

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding has to happen before initView, because initView reads the bound views right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleInformation.setText("全部资讯");
        // listView must be taken from the pull view before setDataAdapter, which sets the adapter
        // on it.
        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();
        pullInfoList.setOnPullDownListener(this);
        rgInfoFilter.setOnCheckedChangeListener(filterItemCheckChange);

        // The adapter is created before the first request so the success callback always has an
        // adapter to notify.
        setDataAdapter();
        getData();
    }

    public void setDataAdapter() {
        // Each row is filled from one NewsEntity using the item_index_news layout.
        commonAdapter = new CommonAdapter<NewsEntity>(this, infoList, R.layout.item_index_news) {

            @Override
            public void convert(ViewHolder holder, final NewsEntity newsEntity) {
                holder.setText(R.id.item_news_title, newsEntity.getTitle());
                holder.setText(R.id.item_news_content, newsEntity.getSummary());
                holder.setText(R.id.item_news_time, newsEntity.getCreateTime());
                // Requires getExInfo() and its image list to be non-null, since the list is logged
                // and sized without a check.
                List<String> list = newsEntity.getExInfo().getImgs();
                MyGridview gridview = (MyGridview) holder.getView(R.id.item_news_gv_img);
                Log.e(list.toString());
                // Both branches set visibility, so a row's image grid never depends on what the
                // row showed before. A fresh ImgAdapter is built for each bind with this entry's
                // images.
                if (list.size() > 0) {
                    ImgAdapter imgAdapter = new ImgAdapter(InformationActivity.this, list);
                    gridview.setAdapter(imgAdapter);
                    gridview.setVisibility(View.VISIBLE);
                } else {
                    gridview.setVisibility(View.GONE);
                }
                // The click handler captures this row's newsEntity (hence final) and opens the
                // news page with its id as a string, channel name, summary and cover.
                holder.setOnClickListener(R.id.item_news, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestHtmlData.hrefHtmlPage(Constant.NEWS,
                                "" + newsEntity.getId(), newsEntity.getChannelName(), newsEntity.getSummary(), newsEntity.getCover(), "", true);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        // Switches the animator back to its first child before every request.
        animatorInfo.setDisplayedChild(0);
        // page and limitPage are sent as strings. sortType and viewCount carry the current filter
        // choices, so changing a filter takes effect on the next call.
        RequestData.getNewsList(Constant.NEWS_LIST, "" + page, "", "0", Constant.PUBLISH_TIME, sortType, Config.LYZX,
                "" + limitPage, viewCount, new HttpCallBack<NewsEntity>(NewsEntity.class, this) {
                    @Override
                    public void success(HttpResultBean<NewsEntity> bean) {
                        // page 1 means a refresh or a new filter, so old rows are dropped. Any
                        // other page is a load-more and keeps them.
                        if (page == 1) {
                            infoList.clear();
                            pullInfoList.RefreshComplete();
                        } else {
                            pullInfoList.notifyDidMore();
                        }
                        // a full page may have more after it: reaching the footer loads the next
                        pullInfoList.setFooterShown(bean.getDatas().size() == limitPage);
                        // Only non-empty pages are appended; the adapter is told of every page, so
                        // an empty first page empties the list.
                        if (bean.getDatas().size() > 0) {
                            for (NewsEntity newsEntity : bean.getDatas()) {
                                infoList.add(newsEntity);
                            }
                        }
                        commonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String e) {
                        // The pull view's indicator ends; a failed next page is asked for again
                        // by the next load-more.
                        if (page == 1) {
                            pullInfoList.RefreshComplete();
                        } else {
                            // Rolling page back means a failed page 3 leaves page at 2, so the
                            // next onMore asks for page 3 again instead of skipping it.
                            page--;
                            pullInfoList.notifyDidMore();
                        }
                    }

                });
    }

    @OnClick({R.id.include_title_ib_left,
            R.id.filter_info_time, R.id.filter_info_view})
    public void onViewClicked(View view) {
        // Back closes the screen. Each header toggles its own filter list and clears the other
        // header's selection, so at most one is selected.
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.filter_info_time:
                // The header's selected state tracks whether its list is open: selecting shows the
                // radio group, deselecting hides it.
                filterInfoTime.setSelected(!filterInfoTime.isSelected());
                if (filterInfoTime.isSelected()) {
                    filterInfoView.setSelected(false);
                    filterType = 1;
                    // filterType records which option set now fills the shared rgInfoFilter, so
                    // the check listener knows whether the pick sets sortType or viewCount.
                    if (infoTime == null || infoTime.length < 1) {
                        infoTime = getResources().getStringArray(R.array.info_time);
                    }
                    // The group is refilled from infoTime each time it opens. The current sortType
                    // is passed along with the options.
                    UIUtils.addFilters(this, rgInfoFilter, infoTime, sortType, LinearLayout.VERTICAL);

                    rgInfoFilter.setVisibility(View.VISIBLE);
                } else {
                    rgInfoFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.filter_info_view:
                // Mirror of the time branch for the view-count options, using filterType 2,
                // infoView and viewCount.
                filterInfoView.setSelected(!filterInfoView.isSelected());

                if (filterInfoView.isSelected()) {
                    filterInfoTime.setSelected(false);
                    filterType = 2;
                    if (infoView == null || infoView.length < 1) {
                        infoView = getResources().getStringArray(R.array.info_view);
                    }
                    UIUtils.addFilters(this, rgInfoFilter, infoView, viewCount, LinearLayout.VERTICAL);
                    rgInfoFilter.setVisibility(View.VISIBLE);
                } else {
                    rgInfoFilter.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * Handles a pick from the filter list: it hides the list, stores the option's tag as the
     * active filter, shows its text on the header and reloads from page 1.
     */
    RadioGroup.OnCheckedChangeListener filterItemCheckChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            rgInfoFilter.setVisibility(View.GONE);
            // rb may be null, for example when the check is cleared and checkedId is -1. Then
            // nothing is stored or fetched.
            RadioButton rb = (RadioButton) group.findViewById(checkedId);

            if (rb != null) {
                // Each radio button must carry a tag, since getTag() is dereferenced without a
                // check.
                String item = rb.getTag().toString().trim();
                String content = rb.getText().toString().trim();

                // Reset before getData, so the success callback clears the list and shows only
                // results for the new filter.
                page = 1;
                switch (filterType) {
                    case 1:
                        sortType = item;
                        filterInfoTime.setText(content);
                        filterInfoTime.setSelected(false);
                        break;
                    case 2:
                        viewCount = item;
                        filterInfoView.setText(content);
                        filterInfoView.setSelected(false);
                        break;
                }
                getData();
            }

        }
    };

    @Override
    public void onRefresh() {
        // A pull refresh restarts from the first page, which replaces the list on success.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // page is incremented before the request. The error callback decrements it again so a
        // failed load does not skip a page.
        page++;
        getData();
    }

    /**
     * Created lazily on the first loading() call and reused for later ones.
     */
    private AlertDialog alertDialog = null;

    @Override
    public void loading() {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, "数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Assumes loading() ran first; before that alertDialog is still null.
        alertDialog.dismiss();
    }
}
