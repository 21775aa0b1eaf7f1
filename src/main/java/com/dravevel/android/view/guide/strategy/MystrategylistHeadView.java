/*
 * Header view for the user's strategy list: it inflates its own layout, binds the child views,
 * sizes an advert banner to the screen, and immediately requests banner adverts. Callers fill the
 * statistics area later through initData with a UserStrategyBean. The banner request runs from
 * every constructor through init, so each new instance starts its own network call. Its success
 * and error callbacks only touch the banner, and initData only touches the text and avatar views,
 * so the two paths share no state.
 */
package com.dravevel.android.view.guide.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.common.Log;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.strategy.UserStrategyBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.NumberUtils;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游记HeadView
 */

public class MystrategylistHeadView extends RelativeLayout {
    /**
     * Filled by ButterKnife from the inflated layout in init. It stays null until that bind has
     * run.
     */
    @Bind(R.id.tab_product_banner)
    MyIndexBanner tab_product_banner;
    @Bind(R.id.view_head)
    SimpleDraweeView view_head;
    @Bind(R.id.txt_number)
    TextView txt_number;
    @Bind(R.id.txt_number1)
    TextView txt_number1;
    @Bind(R.id.txt_img_count)
    TextView txt_img_count;
    @Bind(R.id.txt_count_wenzi)
    TextView txt_count_wenzi;
    @Bind(R.id.txt_zan)
    TextView txt_zan;
    /**
     * Replaced with a fresh list on every successful advert response rather than cleared, so the
     * banner receives only the images from the latest reply.
     */
    private List<Object> bannerImgList = new ArrayList<>();
    public MystrategylistHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public MystrategylistHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MystrategylistHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * The layout is inflated with a null root and then added at MATCH_PARENT in both directions.
     * Binding must follow addView and must come before any use of tab_product_banner below.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_my_strategy_head, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Banner height is a fixed fraction of the display width. For example, a width of 1080
        // gives 630.000…, which the int cast truncates to 630.
        int height = (int) (width * 0.5833333333333334);
        // LinearLayout params imply that the banner's parent inside the inflated layout is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        tab_product_banner.setLayoutParams(layoutParams);
        tab_product_banner.setBannerStyle(1);
        tab_product_banner.setDelayTime(5000);
        tab_product_banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        requestBanner();
    }
    /**
     * Asks for adverts for the "my_notes_top" slot. Results are delivered through HttpCallBack
     * typed to AdvertEntity, which is also built with this view's Context.
     */
    private void requestBanner() {
        RequestData.getAdvertising("my_notes_top", new HttpCallBack<AdvertEntity>(AdvertEntity.class, getContext()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                bannerImgList = new ArrayList<>();
                for (AdvertEntity advertEntity : bean.getDatas()) {
                    // Only the first picture of each advert is used, and adverts with an empty
                    // picture list are skipped. If no advert has a picture, the banner's
                    // visibility is left as it was.
                    if (advertEntity.getPics().size() > 0) {//暂时只取一个
                        bannerImgList.add(advertEntity.getPics().get(0));
                        Log.e(bannerImgList.toString());
                        tab_product_banner.setVisibility(View.VISIBLE);
                        // setImages runs inside the loop, so the banner is refreshed once per
                        // picture added, each time with the list built so far.
                        tab_product_banner.setImages(bannerImgList);
                    }
                }
            }

            @Override
            public void error(String e) {
                // On failure the banner is removed from layout with GONE rather than INVISIBLE, so
                // it takes no space.
                tab_product_banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Text values are built by string concatenation, so they appear as raw numbers. The draft
     * count is wrapped in the Chinese "(includes N drafts)" text.
     */
    public void initData(UserStrategyBean bean){
        view_head.setImageURI(bean.getHead());
        txt_number.setText(bean.getTotalNum()+"");
        txt_number1.setText("(含"+bean.getDraftNum()+"篇草稿)");
        txt_img_count.setText(""+bean.getImageNum());
        // The character count is divided by 10000 and formatted with the "#.##" pattern. That
        // shows the count in units of ten thousand with at most two decimals.
        txt_count_wenzi.setText(NumberUtils.divide(bean.getCharNum()+"","10000","#.##"));
        txt_zan.setText(bean.getGivepointNum()+"");

    }
}
