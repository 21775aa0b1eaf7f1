/*
 * Grid menu adapter. Each ApplyModuleEntity becomes a cell with an image loaded by Glide and, in
 * some cases, a caption. Tapping a cell routes by the entity's name to an activity, an HTML page,
 * a tab switch or a toast. The constructor's type picks the cell layout (0 for one layout, 1 or 2
 * for the other), and type 2 also hides every caption. Navigation reads static state from
 * TabDestinationActivity (region and regionName) and TabMainActivity (the tab host and tab
 * button). A stored "token" string decides whether some entries open their own screen or
 * LoginActivity. updateList swaps the backing list and refreshes the grid.
 */
package com.dravevel.android.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.robot.ui.RobotActivity;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.destination.TabDestinationActivity;
import com.dravevel.android.ui.found.NearListActivity;
import com.dravevel.android.ui.guide.opinion.OpinionActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.MystrategylistActivity;
import com.dravevel.android.ui.index.FoodActivity;
import com.dravevel.android.ui.index.HotelActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.InformationActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.contact.ContactActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageActivity;
import com.dravevel.common.hubei.R;

import java.util.List;

public class MygridviewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater _inflater;
    /**
     * Backing list, read at both bind time and click time. getCount reads its size, so it must be
     * non-null before the grid queries the adapter.
     */
    public List<ApplyModuleEntity> data;
    /**
     * Layout selector fixed at construction. It is only checked when a cell is first inflated and
     * when deciding caption visibility.
     */
    private int type;

    public MygridviewAdapter(Context context, List<ApplyModuleEntity> data, int type) {
        this.data = data;
        this.context = context;
        this.type = type;
        this._inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the passed list itself rather than a copy, then notifies the grid so every visible
     * cell is rebound from the new list.
     */
    public void updateList(List<ApplyModuleEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updateList.
        return position;
    }

    private class ViewHolder {
        private LinearLayout ll_menu;
        private ImageView iv_menu;
        private TextView btn_menu;

    }

    @TargetApi(16)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A cell is inflated only when there is no view to recycle. The holder is stored as the
        // view's tag, so recycled views skip the findViewById lookups.
        if (convertView == null) {
            if (0 == type) {
                convertView = _inflater.inflate(R.layout.index_gridview_adapter_item, null);
            } else if (1 == type || 2 == type) {
                convertView = _inflater.inflate(R.layout.index_gridview_adapter_item1, null);
            }
            holder = new ViewHolder();

            holder.btn_menu = (TextView) convertView.findViewById(R.id.index_item_gd_name);
            holder.iv_menu = (ImageView) convertView.findViewById(R.id.index_item_gd_img);
            holder.ll_menu = (LinearLayout) convertView.findViewById(R.id.index_item_gd_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A fresh listener is set on every bind and captures this position. It reads data at click
        // time, so after updateList the same position maps to whichever entity now sits there.
        holder.ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                String name = data.get(position).getName();
                // interceptIntent runs before any routing; when it returns true, every branch
                // below is skipped.
                if (interceptIntent(name)) return;
                // Names are matched exactly. The names "0" to "3" are aliases for the first four
                // entries, and their captions are hidden further down.
                if ("景区".equals(name) || "0".equals(name)) {
                    intent = new Intent(context, ScenicListActivity.class);
                } else if ("酒店".equals(name) || "1".equals(name)) {
                    intent = new Intent(context, HotelActivity.class);
                } else if ("美食".equals(name) || "2".equals(name)) {
                    // The food entry always gets type 1 and a title. When the grid sits inside
                    // TabDestinationActivity, it also gets state 1 and the current region; the
                    // repeated type put leaves the value at 1.
                    intent = new Intent(context, FoodActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "美食");
                    if (context instanceof TabDestinationActivity) {
                        intent.putExtra("type", 1);
                        intent.putExtra("state", 1);
                        intent.putExtra("region", TabDestinationActivity.region);
                    }
                } else if ("线路".equals(name) || "3".equals(name)) {
                    intent = new Intent(context, LineActivity.class);
                    intent.putExtra("title", "线路");
                } else if ("身边游".equals(name)) {
                    intent = new Intent(context, NearListActivity.class);
                } else if ("旅游攻略".equals(name)) {
                    // Entries guarded this way open their screen only when Utils.isnotNull accepts
                    // the stored token; otherwise LoginActivity opens instead.
                    if (Utils.isnotNull(SpFile.getString("token"))) {
                        intent = new Intent(context, MystrategylistActivity.class);
                    } else {
                        intent = new Intent(context, LoginActivity.class);
                    }
                } else if ("游记攻略".equals(name)) {
                    if (Utils.isnotNull(SpFile.getString("token"))) {
                        // The travel-notes entry reuses FoodActivity with type 2 and passes its
                        // own name as the title.
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("title", name);
                        intent.putExtra("type", 2);
                    } else {
                        intent = new Intent(context, LoginActivity.class);
                    }
                } else if ("目的地".equals(name)) {
                    // The destination entry builds no intent: it switches to tab index 1 through
                    // static references, so the start call at the end is skipped.
                    TabMainActivity.tabHost.setCurrentTab(1);
                    TabMainActivity.tabRbtnDestination.setChecked(true);
                } else if ("景区景点".equals(name)) {
                    // Both the scenic and the lodging entries pass the region currently held
                    // statically by TabDestinationActivity; only the scenic entry also passes
                    // regionName.
                    intent = new Intent(context, ScenicListActivity.class);
                    intent.putExtra("region", TabDestinationActivity.region);
                    intent.putExtra("type", 1);
                    intent.putExtra("regionName", TabDestinationActivity.regionName);
                } else if ("宜居住宿".equals(name)) {
                    intent = new Intent(context, HotelListActivity.class);
                    intent.putExtra("region", TabDestinationActivity.region);
                    intent.putExtra("type", 1);
                } else if ("身边游".equals(name)) {
                    intent = new Intent(context, NearListActivity.class);
                } else if ("智能机器人".equals(name) || "机器人".equals(name)) {
                    intent = new Intent(context, RobotActivity.class);
                } else if ("常用信息".equals(name)) {
                    if (Utils.isnotNull(SpFile.getString("token"))) {
                        intent = new Intent(context, ContactActivity.class);
                    } else {
                        intent = new Intent(context, LoginActivity.class);
                    }
                } else if ("旅游指数".equals(name)) {
                    // The index and intro page URLs are built by appending the current region to a
                    // base constant, for example INDEX_HTML followed by the region value.
                    RequestHtmlData.hrefHtmlPage(Constant.INDEX_HTML + TabDestinationActivity.region);
                } else if ("概况".equals(name)) {
                    RequestHtmlData.hrefHtmlPage(Constant.INTRO_HTML + TabDestinationActivity.region);
                } else if ("节庆活动".equals(name)) {
                    intent = new Intent(context, IndexHotActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("name", name);
                    intent.putExtra("region", TabDestinationActivity.region);
                } else if ("探风景".equals(name)) {
                    // This entry starts its activity straight away through a separate Intent, so
                    // intent stays null and is not started a second time below.
                    Intent intent1 = new Intent(context, SceneryListActivity.class);
                    context.startActivity(intent1);
                } else if ("在线留言".equals(name)) {
                    intent = new Intent(context, OnLineMessageActivity.class);
                } else if ("超好玩".equals(name)) {
                    RequestHtmlData.hrefHtmlPage(Constant.FUN_HTML);
                } else if ("专题活动".equals(name)) {
                    intent = new Intent(context, IndexHotActivity.class);
                    intent.putExtra("type", 2);
                } else if ("旅游资讯".equals(name)) {
                    intent = new Intent(context, InformationActivity.class);
                } else if ("特产商品".equals(name)) {
                    RequestHtmlData.hrefHtmlPage(Constant.SPECAILTY_LIST);
                } else if ("演出".equals(name) || "旅游直播".equals(name)) {
                    // These entries, like the bank-card and reminder entries below, only show the
                    // shared toast string and open nothing.
                    ShowToast.showText(context.getResources().getString(R.string.toast));
                } else if ("意见反馈".equals(name)) {
                    intent = new Intent(context, OpinionActivity.class);
                } else if ("我的银行卡".equals(name) || "消息提醒".equals(name)) {
                    ShowToast.showText(context.getResources().getString(R.string.toast));
                } else if ("订餐".equals(name)) {
                    RequestHtmlData.hrefHtmlPage(Constant.DING_CAN);
                } else if ("特产".equals(name)) {
                    RequestHtmlData.hrefHtmlPage(Constant.TE_CHAN);
                }
                // Only branches that assigned intent reach this start call; a name that matches no
                // branch does nothing.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });

        // The caption is hidden for the numeric alias names, or whenever type is 2. Visibility is
        // set in both branches because recycled cells may still carry the previous cell's state.
        if ("1".equals(data.get(position).getName()) ||
                "2".equals(data.get(position).getName()) ||
                "3".equals(data.get(position).getName()) ||
                "0".equals(data.get(position).getName()) ||
                type == 2) {
            holder.btn_menu.setVisibility(View.GONE);
        } else {
            holder.btn_menu.setVisibility(View.VISIBLE);
            holder.btn_menu.setText(data.get(position).getName());
        }

        // The image is reloaded on every bind from the entity's img value, so a recycled cell
        // shows the current entity's picture.
        Glide.with(context).load(data.get(position).getImg()).into(holder.iv_menu);
        return convertView;
    }

    /**
     * This method is public and non-final, so a subclass can override it to take over routing for
     * chosen names; this version never intercepts.
     */
    public boolean interceptIntent(String name) {
        return false;
    }
}
