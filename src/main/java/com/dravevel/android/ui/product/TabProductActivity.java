/*
 * Shows a product tab screen made of a top ad banner, a paged grid of module shortcuts, one
 * featured route and a short list of scenic spots, and reloads all of it on pull to refresh.
 * onCreate binds the views, registers the activity as the refresh listener and calls initView.
 * initView splits the configured module names into a first page of four and a second page of the
 * rest, builds the pager, installs the scenic list adapter and then starts three requests. Each
 * request callback writes into shared state that the clicks later read: scenicList with
 * commonAdapter, bannerImgList with the banner, and line with the route row.
 */
package com.dravevel.android.ui.product;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.MyViewPagerAdapter;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class TabProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String lat;
    private String lng;
    private String region;
    @Bind(R.id.tab_product_title)
    TextView tabProductTitle;
    @Bind(R.id.tab_product_banner)
    MyIndexBanner tabProductBanner;
    @Bind(R.id.tab_product_apply)
    MyGridview tabProductApply;
    @Bind(R.id.tab_product_label)
    ImageView tabProductLabel;
    @Bind(R.id.tab_product_near)
    TextView tabProductNear;
    @Bind(R.id.tab_product_distance)
    TextView tabProductDistance;
    @Bind(R.id.tab_product_address)
    TextView tabProductAddress;
    @Bind(R.id.tab_product_go)
    TextView tabProductGo;
    @Bind(R.id.tab_product_price)
    TextView tabProductPrice;
    @Bind(R.id.tab_product_rl_rout)
    LinearLayout tabProductRlRout;
    @Bind(R.id.tab_product_list)
    MyListView tabProductList;
    @Bind(R.id.swipe_refresh_product)
    SwipeRefreshView swipeRefreshProduct;
    @Bind(R.id.tab_index_module)
    ViewPager tabIndexModule;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.indicator)
    LinearLayout indicator;
    @Bind(R.id.tab_index_rl_module)
    RelativeLayout tabIndexRlModule;
    /**
     * Filled from the product_apply_name array on every initView and paired by index with
     * applyIcons.
     */
    private String[] applyNames = null;
    private Integer[] applyIcons = Config.applyIcons;
    private MygridviewAdapter applyAdapter = null;
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<Object> bannerImgList = new ArrayList<Object>();
    /**
     * moduleOne holds the first four module entries and moduleTwo the rest. Both are cleared and
     * refilled on every initView, and the grid adapters are built over these same lists.
     */
    private List<ApplyModuleEntity> moduleOne = new ArrayList<>();
    private List<ApplyModuleEntity> moduleTwo = new ArrayList<>();
    /**
     * Pages of the module pager. setModuleAdapter assigns a new list on each call, and
     * onPageSelected reads its size.
     */
    private List<View> modulePagerView = new ArrayList<>();
    private MygridviewAdapter mgAdapterOne;
    private MygridviewAdapter mgAdapterTwo;
    private MyViewPagerAdapter modulePagerAdapter;
    public CommonAdapter<ScenicEntity> commonAdapter = null;
    private MyGridview gvOne;
    private MyGridview gvTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_product);
        ButterKnife.bind(this);
        // Registered before initView, so each pull to refresh calls onRefresh, which reruns the
        // whole load.
        swipeRefreshProduct.setOnRefreshListener(this);
        initView();
    }

    public void initView() {
        lat = SpFile.getString("lastLat");
        lng = SpFile.getString("lastLng");
        region = Config.REGION;
        String[] names = getResources().getStringArray(R.array.product_apply_name);
        List<ApplyModuleEntity> list = new ArrayList<>();
        moduleTwo.clear();
        moduleOne.clear();
        applyNames = getResources().getStringArray(R.array.product_apply_name);
        // Example: six names put entries 0 to 3 in moduleOne and entries 4 and 5 in moduleTwo, and
        // list holds all six.
        for (int i = 0; i < names.length; i++) {
            ApplyModuleEntity moduleEntity = new ApplyModuleEntity();
            // applyIcons is indexed by the same i, so it needs at least names.length entries or
            // this throws ArrayIndexOutOfBoundsException.
            moduleEntity.setImg(applyIcons[i]);
            moduleEntity.setName(applyNames[i]);
            if (i < 4) {
                moduleOne.add(moduleEntity);
            } else {
                moduleTwo.add(moduleEntity);
            }
            list.add(moduleEntity);
        }
        // list is used in setModuleAdapter only for its null and size checks. The pages themselves
        // are built from moduleOne and moduleTwo.
        setModuleAdapter(list);
        // The refresh spinner is stopped here, before any of the requests below have returned.
        swipeRefreshProduct.setRefreshing(false);
        // Must come before getData, because getData's success callback calls notifyDataSetChanged
        // on commonAdapter.
        setDataAdapter();
        getData();
        setBanner();
        getLineData();
    }

    public void setBanner() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Sizes the banner to the full display width at a 35:60 height ratio. For a 1080 px wide
        // display, height = (int)(1080 * 0.5833…) = 630 px.
        int width = wm.getDefaultDisplay().getWidth();
        int height = (int) (width * (35.0 / 60.0));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        tabProductBanner.setLayoutParams(params);
        tabProductBanner.setBannerStyle(1);   // 设置指示器
        tabProductBanner.setDelayTime(5 * 1000);   // 设置间隔时间
        tabProductBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // Called last, after style and delay are set. getProductBanner keeps the banner hidden
        // until images arrive.
        getProductBanner();
    }

    private void setModuleAdapter(List<ApplyModuleEntity> moduleList) {
        // Pager height in dp is 100 for the xazxwApp site code and 130 for any other. dip2px
        // converts it to pixels for tabIndexRlModule.
        int height;
        if ("xazxwApp".equals(Config.SITECODE)) {
            height = 100;
        } else {
            height = 130;
        }
        // Each branch below then assigns a fresh list, so the new pager adapter never shares a
        // list with the previous build.
        modulePagerView.clear();
        // Four or fewer entries fit one page built from moduleOne alone. More than four add a
        // second page from moduleTwo. With six entries, modulePagerView ends up holding two views.
        if (Utils.isnotNull(moduleList) && moduleList.size() <= 4) {
            if ("xazxwApp".equals(Config.SITECODE)) {
                // The third argument is 2 for the xazxwApp site code and 1 otherwise. Every grid
                // adapter in this method makes the same choice.
                mgAdapterOne = new MygridviewAdapter(this, moduleOne, 2);
            } else {
                mgAdapterOne = new MygridviewAdapter(this, moduleOne, 1);
            }

            modulePagerView = new ArrayList<>();
            View viewOne = LayoutInflater.from(this).inflate(R.layout.viewpager_one_product, null);
            gvOne = (MyGridview) viewOne.findViewById(R.id.gv_one);
            gvOne.setAdapter(mgAdapterOne);
            modulePagerView.add(viewOne);
        } else if (Utils.isnotNull(moduleList) && moduleList.size() > 4) {
            modulePagerView = new ArrayList<>();
            if ("xazxwApp".equals(Config.SITECODE)) {
                mgAdapterOne = new MygridviewAdapter(this, moduleOne, 2);
            } else {
                mgAdapterOne = new MygridviewAdapter(this, moduleOne, 1);
            }
            View viewOne = LayoutInflater.from(this).inflate(R.layout.viewpager_one_product, null);
            gvOne = (MyGridview) viewOne.findViewById(R.id.gv_one);
            gvOne.setAdapter(mgAdapterOne);
            modulePagerView.add(viewOne);

            if ("xazxwApp".equals(Config.SITECODE)) {
                mgAdapterTwo = new MygridviewAdapter(this, moduleTwo, 2);
            } else {
                mgAdapterTwo = new MygridviewAdapter(this, moduleTwo, 1);
            }
            View viewTwo = LayoutInflater.from(this).inflate(R.layout.viewpager_two_product, null);
            gvTwo = (MyGridview) viewTwo.findViewById(R.id.gv_two);
            gvTwo.setAdapter(mgAdapterTwo);
            modulePagerView.add(viewTwo);
        }

        // If neither branch above added a page, the else at the end builds a placeholder page
        // instead.
        if (modulePagerView != null && modulePagerView.size() != 0) {
            // One page shows only ivOne, and two pages show both indicators. All branches apply
            // the same container height.
            if (modulePagerView.size() == 1) {
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(TabProductActivity.this, height));
                tabIndexRlModule.setLayoutParams(params);
            } else if (moduleList.size() >= 4) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(TabProductActivity.this, height));
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.VISIBLE);
                tabIndexRlModule.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(TabProductActivity.this, height));
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.VISIBLE);
                tabIndexRlModule.setLayoutParams(params);
            }
            // A new MyViewPagerAdapter is set on every call, so a refresh replaces the previous
            // pages.
            modulePagerAdapter = new MyViewPagerAdapter(this, modulePagerView);
            tabIndexModule.setAdapter(modulePagerAdapter);

            // ivOne starts highlighted because the pager opens on page 0.
            ivOne.setImageResource(R.drawable.shape_main_rectangle);
            tabIndexModule.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Tells the pager's parent not to intercept the current gesture, so horizontal
                    // swipes move the grid pages. Returning false lets the ViewPager still handle
                    // the event itself.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            tabIndexModule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Repeated while a page is moving, so the parent keeps leaving the drag to the
                    // pager for the rest of the gesture.
                    tabIndexModule.getParent().requestDisallowInterceptTouchEvent(true);
                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 highlights ivOne and any later page highlights ivTwo, which covers
                    // the two pages this method can build.
                    if (modulePagerView.size() >= 1) {
                        if (position == 0) {
                            TabProductActivity.this.ivOne.setImageResource(R.drawable.shape_main_rectangle);
                            TabProductActivity.this.ivTwo.setImageResource(R.drawable.shape_gray_rectangle);
                        } else {
                            TabProductActivity.this.ivOne.setImageResource(R.drawable.shape_gray_rectangle);
                            TabProductActivity.this.ivTwo.setImageResource(R.drawable.shape_main_rectangle);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Placeholder case: both indicators are hidden, and a single page holds a grid over
            // one empty ApplyModuleEntity, inflated from viewpager_one rather than
            // viewpager_one_product.
            ivOne.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(TabProductActivity.this, height));
            tabIndexRlModule.setLayoutParams(params);
            List<ApplyModuleEntity> moduleList1 = new ArrayList<>();
            moduleList1.add(new ApplyModuleEntity());
            if ("xazxwApp".equals(Config.SITECODE)) {
                mgAdapterOne = new MygridviewAdapter(this, moduleList1, 2);
            } else {
                mgAdapterOne = new MygridviewAdapter(this, moduleList1, 1);
            }
            modulePagerView = new ArrayList<>();
            View viewOne = LayoutInflater.from(this).inflate(R.layout.viewpager_one, null);
            gvOne = (MyGridview) viewOne.findViewById(R.id.gv_one);
            gvOne.setAdapter(mgAdapterOne);
            modulePagerView.add(viewOne);

            modulePagerAdapter = new MyViewPagerAdapter(this, modulePagerView);
            tabIndexModule.setAdapter(modulePagerAdapter);
        }

    }

    public void setDataAdapter() {

        // Rows are bound from scenicList, the same list that getData fills, so
        // notifyDataSetChanged there is enough to show the new rows.
        commonAdapter = new CommonAdapter<ScenicEntity>(this, scenicList, R.layout.item_list_scenic) {
            @Override
            public void convert(ViewHolder holder, final ScenicEntity resource) {
                holder.setText(R.id.item_scenic_name, resource.getName());
                holder.setText(R.id.item_scenic_level, resource.getLevelName());
                holder.setText(R.id.item_scenic_score, resource.getCommentLevel() + "分");
                // Loads the picture with rounded corners. banner_default shows while the image
                // loads and stays if loading fails.
                Glide.with(TabProductActivity.this) //上下文
                        .load(resource.getPicture())
                        .transform(new GlideRoundTransform(TabProductActivity.this, Utils.px2dip(TabProductActivity.this, 8)))
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) holder.getView(R.id.item_scenic_img));

                // Only the xazxwApp site shows the score block, with a five star bar in half-star
                // steps. For example, a comment level of "4.5" draws four and a half stars.
                if ("xazxwApp".equals(Config.SITECODE)) {
                    holder.setVisible(R.id.item_scenic_spot_ll_score, true);
                    holder.setText(R.id.item_scenic_spot_score, resource.getCommentLevel() + "分");
                    RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_scenic_spot_rating);
                    ratingBar.setNumStars(5);
                    ratingBar.setStepSize(0.5f);
                    // A missing getCommentLevel() gives no stars. Non-numeric text throws
                    // NumberFormatException while the row is bound.
                    ratingBar.setRating(Utils.isnotNull(resource.getCommentLevel()) ? Float.parseFloat(resource.getCommentLevel()) : 0);
                }

                // A missing price, or exactly the string "0.00", shows the free label in place of
                // the price row. A value such as "12.50" shows the price row with that text.
                if (!Utils.isnotNull(resource.getTicketPrice()) || "0.00".equals(resource.getTicketPrice())) {
                    holder.setVisible(R.id.item_scenic_ll_price, false);
                    holder.setVisible(R.id.item_scenic_free, true);
                } else {
                    holder.setVisible(R.id.item_scenic_ll_price, true);
                    holder.setText(R.id.item_scenic_price, resource.getTicketPrice());
                    holder.setVisible(R.id.item_scenic_free, false);
                }
                holder.setText(R.id.item_scenic_comment_total, resource.getCommentNum() + "条评论");
                holder.setText(R.id.item_scenic_product, resource.getProductNum() + "个相关产品");
                // Falls back to a fixed no-address text when the address is missing.
                holder.setText(R.id.item_scenic_address, Utils.isnotNull(resource.getAddress()) ? resource.getAddress() : "暂无地址");

                // Only the string "1" shows the recommend badge. Any other value, null included,
                // hides it.
                if ("1".equals(resource.getRecommend())) {
                    //显示
                    holder.setVisible(R.id.item_scenic_recommend, true);
                } else {
                    holder.setVisible(R.id.item_scenic_recommend, false);
                }

                holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // resource is final, so each row's listener opens the scenic page for that
                        // row's own entity.
                        RequestHtmlData.hrefHtmlPage(Constant.SCENIC, resource.getId(), resource.getName(), resource.getSummary(), resource.getPicture(), resource.getResourcecode(), true);
                    }
                });
            }
        };
        tabProductList.setAdapter(commonAdapter);

    }

    //景区信息数据
    public void getData() {
        // Cleared before the request, so rows from an earlier load are dropped. The adapter is
        // notified only when a success brings at least one row.
        scenicList.clear();
        RequestData.getSceneryList("", "", region, "1", "5", "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, this) {
            @Override
            public void success(HttpResultBean<ScenicEntity> bean) {
                if (bean.getDatas().size() > 0) {
                    for (ScenicEntity scenicEntity : bean.getDatas()) {
                        scenicList.add(scenicEntity);
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String e) {
            }

        });

    }

    //线路数据
    LineEntity line = null;

    public void getLineData() {
        // The route row stays hidden unless a success returns at least one route. Only the first
        // one is then shown and kept in line.
        tabProductRlRout.setVisibility(View.GONE);
        RequestData.getLineList("1", "1", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, this) {
            @Override
            public void success(HttpResultBean<LineEntity> bean) {
                if (bean.getDatas().size() > 0) {
                    line = bean.getDatas().get(0);
                    tabProductRlRout.setVisibility(View.VISIBLE);
                    tabProductAddress.setText(line.getProductName());
                    // Shows the route's minimum sell price after a ￥ sign.
                    tabProductPrice.setText("￥" + line.getMinSellPrice());
                }
            }

            @Override
            public void error(String e) {
            }
        });
    }

    //产品banner广告
    public void getProductBanner() {
        // Hidden first, and shown only once an advert with a picture is found. The error callback
        // hides it again.
        tabProductBanner.setVisibility(View.GONE);
        RequestData.getAdvertising("product_top_ad", new HttpCallBack<AdvertEntity>(AdvertEntity.class, TabProductActivity.this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                // Rebuilt on each success from the first picture of each advert, skipping adverts
                // with no pictures. setImages is called again after each addition with the growing
                // list. Example: three adverts where the second has no pictures give a two-image
                // list.
                bannerImgList = new ArrayList<Object>();
                for (AdvertEntity advertEntity : bean.getDatas()) {
                    if (advertEntity.getPics().size() > 0) {
                        bannerImgList.add(advertEntity.getPics().get(0));
                        Log.e(bannerImgList.toString());
                        tabProductBanner.setVisibility(View.VISIBLE);
                        tabProductBanner.setImages(bannerImgList);
                    }
                }
            }

            @Override
            public void error(String e) {
                Log.e(e.toString());
                tabProductBanner.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Opens the featured route page, with the line's first product image or none.
     */
    @OnClick(R.id.tab_product_rl_rout)
    public void onViewClicked() {
        // Does nothing until getLineData has stored a route.
        if (line != null) {
            // getProductId() becomes a string by appending an empty string, and the product name
            // fills both the title and the summary arguments.
            RequestHtmlData.hrefHtmlPage(Constant.LINE, line.getProductId() + "", line.getProductName(), line.getProductName(),
                    line.getProductImages() != null && line.getProductImages().size() > 0 ? line.getProductImages().get(0).getSource() : "", "", true);
        }
    }

    @Override
    public void onRefresh() {
        // A pull rebuilds the whole screen through initView, which stops the spinner at once and
        // sends all three requests again.
        initView();
    }
}
