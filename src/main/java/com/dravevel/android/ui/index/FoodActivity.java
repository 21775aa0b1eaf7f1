/*
 * Shows one of two paged lists on the PagedListActivity base, chosen by the intent: food rows
 * parsed as RecommendFood, or guide rows parsed as NewsEntity. init() fixes the mode and the
 * region before the base builds the adapter and sends the first request. rowType() and request()
 * both follow that mode, so the parsed class always matches the endpoint. Every row binds through
 * the one item_food_list layout, and a tap opens the row's page through RequestHtmlData.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.RecommendFood;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Extra type 1: the food list (the region's food when opened from a destination, extra state 1);
 * type 2: the travel guides. Titled by extra title; a row opens its page.
 */
public class FoodActivity extends PagedListActivity<Object> {

    private boolean guides;
    private String region = "";

    @Override
    protected void init() {
        // Any type other than 2 gives the food list, including an absent extra, which defaults to
        // 1.
        guides = getIntent().getIntExtra("type", 1) == 2;
        if (!guides && getIntent().getIntExtra("state", 0) == 1) {
            // The region stays "" unless the food list is opened with state 1, and getFoodList
            // then receives "" as its region.
            region = getIntent().getStringExtra("region");
        }
        setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    protected CommonAdapter<Object> adapter(List<Object> rows) {
        return new CommonAdapter<Object>(this, rows, R.layout.item_food_list) {
            @Override
            public void convert(ViewHolder holder, Object item) {
                // Items are of the class rowType() made the base parse, so in guide mode every
                // item takes the NewsEntity branch.
                if (item instanceof RecommendFood) {
                    final RecommendFood food = (RecommendFood) item;
                    // The fourth text is the rating with 分 appended, e.g. a comment level of 4.5
                    // reads "4.5分"; guides show their create time there instead.
                    bind(holder, food.getCover(), food.getName(), food.getSummary(), food.getCommentLevel() + "分",
                            v -> RequestHtmlData.hrefHtmlPage(Constant.FOOD, food.getId() + "", food.getName(), food.getSummary(), food.getCover(), "", true));
                } else {
                    final NewsEntity guide = (NewsEntity) item;
                    bind(holder, guide.getCover(), guide.getTitle(), guide.getSummary(), guide.getCreateTime(),
                            v -> RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, guide.getId() + "", guide.getTitle(), guide.getSummary(), guide.getCover(), "", true));
                }
            }
        };
    }

    private void bind(ViewHolder holder, String cover, String name, String summary, String note, View.OnClickListener open) {
        // banner_default shows while the cover loads and stays if the load fails.
        Glide.with(this).load(cover).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_food_img));
        holder.setText(R.id.item_food_name, name);
        holder.setText(R.id.item_food_summary, summary);
        holder.setText(R.id.item_food_note, note);
        holder.setOnClickListener(R.id.item_food_ll, open);
    }

    @Override
    protected Class<?> rowType() {
        return guides ? NewsEntity.class : RecommendFood.class;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void request(HttpCallBack<Object> callBack) {
        if (guides) {
            // The raw HttpCallBack cast lets the base's Object-typed callback reach both list
            // requests; the rows it parses are still of the class chosen by rowType().
            RequestData.getNewsList(Constant.STRATEGY_LIST, page + "", "", "0", Constant.UPDATE_TIME, Constant.DESC, "lygl", ROWS, "",
                    (HttpCallBack) callBack);
        } else {
            RequestData.getFoodList(page + "", ROWS, "", region, (HttpCallBack) callBack);
        }
    }
}
