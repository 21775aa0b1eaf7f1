/*
 * Builds the home screen's ten category buttons as ButtonModel entries, each joining a mipmap icon
 * with a Chinese label. getBtnList is the only method; it reads no state and makes a new list on
 * every call, so callers may change what they get back.
 */
package com.dravevel.android.common;

import com.dravevel.android.view.sortbutton.model.ButtonModel;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class ComonUtils {
    public static List<ButtonModel> getBtnList() {
        // Icon positions must stay in step with the labels set below. Entry i takes icons[i], so
        // inserting an icon without moving the later labels shifts every following button's
        // picture.
        Integer[] icons = {
                R.mipmap.home_icon_scenic_spot_normal
                , R.mipmap.home_icon_hotel_normal
                , R.mipmap.home_icon_line_normal
                , R.mipmap.home_icon_food_normal
                , R.mipmap.home_icon_shopping_normal
                , R.mipmap.home_icon_live_normal
                , R.mipmap.home_icon_tourist_traffic_normal
                , R.mipmap.home_icon_project_normal
                , R.mipmap.home_icon_strategy_normal
                , R.mipmap.home_icon_news_normal};

        // List order is display order. It does not follow the numeric category codes in Constant:
        // for example, the fifth button is specialty shopping, while Constant.SHOPPING is 6.
        List<ButtonModel> data = new ArrayList<ButtonModel>();

        ButtonModel mode = new ButtonModel();
        mode.setDrawableIcon(icons[0]);
        mode.setName("景区");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[1]);
        mode.setName("酒店");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[2]);
        mode.setName("线路");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[3]);
        mode.setName("美食");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[4]);
        mode.setName("特产购物");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[5]);
        mode.setName("旅游直播");
        data.add(mode);


        mode = new ButtonModel();
        mode.setDrawableIcon(icons[6]);
        mode.setName("景区客流");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[7]);
        mode.setName("专题活动");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[8]);
        mode.setName("旅游攻略");
        data.add(mode);

        mode = new ButtonModel();
        mode.setDrawableIcon(icons[9]);
        mode.setName("旅游资讯");
        data.add(mode);
        return data;
    }
}
