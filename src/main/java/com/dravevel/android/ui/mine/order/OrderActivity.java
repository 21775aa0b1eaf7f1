/*
 * 订单管理：a five-page order list, where one radio button and one OrderFragment go with each status
 * filter and a category filter is shared by all pages. A radio click moves the ViewPager, and the
 * page change then sets status, asks that page's fragment to load data and checks the matching
 * button. So rgOrder, the pager and onPageSelected stay in step in both directions. The title text
 * opens a category list, and picking an entry saves it in category, closes the list and reloads
 * the current page through onPageSelected.
 */
package com.dravevel.android.ui.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.OrderPagerAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */

public class OrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.title_order)
    CenterDrawableTextView titleOrder;
    @Bind(R.id.rbtn_order_all)
    RadioButton rbtnOrderAll;
    @Bind(R.id.rbtn_order_no_pay)
    RadioButton rbtnOrderNoPay;
    @Bind(R.id.rbtn_order_no_use)
    RadioButton rbtnOrderNoUse;
    @Bind(R.id.rbtn_order_no_recommend)
    RadioButton rbtnOrderNoRecommend;
    @Bind(R.id.rbtn_order_complete)
    RadioButton rbtnOrderComplete;
    @Bind(R.id.rg_order)
    RadioGroup rgOrder;
    @Bind(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    @Bind(R.id.activity_up)
    LinearLayout activityUp;
    @Bind(R.id.rg_order_type)
    RadioGroup rgOrderType;
    @Bind(R.id.ll_all_order)
    LinearLayout ll_all_order;

    private OrderPagerAdapter pagerAdapter = null;
    /**
     * Position in this list is the pager page index and the status index: 0 all, 1 unpaid, 2
     * unused, 3 unreviewed, 4 complete.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderFragment allFragment;
    private OrderFragment noPayFragment;
    private OrderFragment noUseFragment;
    private OrderFragment noRecommendFragment;
    private OrderFragment completeFragment;
    private String status = "";//空为全部，unpaid为未支付，inited为未使用，undis为未评价，haveRefund为已完成
    private String category = ""; //分类筛选，空为全部
    /**
     * Category labels read from resources and passed to UIUtils.addFilters each time the filter
     * list is opened.
     */
    private String[] orderType = null;
    /**
     * Starting page index taken from the "type" intent extra, with 0 when the extra is absent.
     */
    private int type = 0;
    private int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // type must be 0 to 4 to match a page; onPageSelected has no case for other values, so no
        // data would load.
        type = getIntent().getIntExtra("type", 0);
        orderType = getResources().getStringArray(R.array.order_type);
        // rgOrder's listener is set before any button is checked below, so the checks in initView
        // and onPageSelected go back through onCheckedChanged.
        rgOrder.setOnCheckedChangeListener(this);
        rgOrderType.setOnCheckedChangeListener(filterItemCheckChange);

        allFragment = OrderFragment.newInstance(0);
        noPayFragment = OrderFragment.newInstance(1);
        noUseFragment = OrderFragment.newInstance(2);
        noRecommendFragment = OrderFragment.newInstance(3);
        completeFragment = OrderFragment.newInstance(4);
        fragmentList.add(allFragment);
        fragmentList.add(noPayFragment);
        fragmentList.add(noUseFragment);
        fragmentList.add(noRecommendFragment);
        fragmentList.add(completeFragment);

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerOrder.setAdapter(pagerAdapter);
        // ViewPager does not report selecting the page it is already on, so page 0 never gets
        // onPageSelected and its data is loaded here. For type 2, setCurrentItem(2) below fires
        // onPageSelected(2), which loads "inited" orders and checks the unused button.
        if (type == 0) {
            allFragment.getData(status, category);
            rbtnOrderAll.setChecked(true);
        }
        // The page listener is attached before setCurrentItem(type), so a start page other than 0
        // triggers the load in onPageSelected.
        viewpagerOrder.setOnPageChangeListener(this);
        viewpagerOrder.setCurrentItem(type);
    }

    @OnClick({R.id.include_title_ib_left, R.id.title_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left://退出
                finish();
                break;
            case R.id.title_order://分类类别筛选
                Log.e("类型筛选---------------------------------" + orderType.toString());
                Log.e(orderType.length + "");
                // Toggles between the category list and the order area so only one of the two is
                // visible at a time.
                if (rgOrderType.getVisibility() == View.VISIBLE) {
                    rgOrderType.setVisibility(View.GONE);
                    ll_all_order.setVisibility(View.VISIBLE);
                } else {
                    // Fills the filter group again before showing it, passing the current category
                    // so the selected entry matches it.
                    UIUtils.addFilters(this, rgOrderType, orderType, category, LinearLayout.VERTICAL);
                    rgOrderType.setVisibility(View.VISIBLE);
                    ll_all_order.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_order_all://全部
                viewpagerOrder.setCurrentItem(0);
                break;
            case R.id.rbtn_order_no_pay://未支付
                viewpagerOrder.setCurrentItem(1);
                break;
            case R.id.rbtn_order_no_use://未使用
                viewpagerOrder.setCurrentItem(2);
                break;
            case R.id.rbtn_order_no_recommend://未评价
                viewpagerOrder.setCurrentItem(3);
                break;
            case R.id.rbtn_order_complete://已完成
                viewpagerOrder.setCurrentItem(4);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("当前选中----" + position);
        switch (position) {
            case 0:
                status = "";
                allFragment.getData(status, category);
                rbtnOrderAll.setChecked(true);
                break;
            case 1:
                status = "unpaid";
                noPayFragment.getData(status, category);
                rbtnOrderNoPay.setChecked(true);
                break;
            case 2:
                status = "inited";
                noUseFragment.getData(status, category);
                rbtnOrderNoUse.setChecked(true);
                break;
            case 3:
                status = "undis";
                noRecommendFragment.getData(status, category);
                rbtnOrderNoRecommend.setChecked(true);
                break;
            case 4:
                status = "haveRefund";
                completeFragment.getData(status, category);
                rbtnOrderComplete.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 分类筛选监听器
     */
    RadioGroup.OnCheckedChangeListener filterItemCheckChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The list is closed before the checked button is examined, so it also closes when no
            // button is found.
            rgOrderType.setVisibility(View.GONE);
            ll_all_order.setVisibility(View.VISIBLE);
            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            // findViewById returns null for an id that does not match a child, for example -1
            // after the group is cleared; category and title are then left unchanged.
            if (rb != null) {
                // The button's tag holds the category value sent to the server, and its text
                // becomes the title shown to the user.
                String item = rb.getTag().toString().trim();
                String content = rb.getText().toString().trim();
                titleOrder.setText(content);
                category = item;
                int currentItem = viewpagerOrder.getCurrentItem();
                // Calls onPageSelected directly because the page has not changed and ViewPager
                // would not report it; this reloads the current status with the new category.
                onPageSelected(currentItem);
            }
        }
    };
}
