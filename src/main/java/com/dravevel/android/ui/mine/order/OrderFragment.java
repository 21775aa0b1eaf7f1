/*
 * Shows one page of the member's orders, filtered by a status and category the host passes through
 * getData. getData may arrive before or after the view exists: the filter is stored, and whichever
 * of getData and onCreateView comes second triggers load. load and cancel both go through the host
 * BaseActivity for the loading indicator and the Reply. cancel reloads on success so the order's
 * new state shows.
 */
package com.dravevel.android.ui.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of OrderActivity: the member's orders of a status and category, as getData last gave
 * them (it may come before the page has a view, which then loads once made). Unpaid orders can be
 * cancelled.
 */
public class OrderFragment extends Fragment {

    private String status;
    private String category;
    private final List<JSONObject> rows = new ArrayList<>();
    private CommonAdapter<JSONObject> adapter;

    /** The page at the given position of OrderActivity's pager. */
    public static OrderFragment newInstance(int position) {
        return new OrderFragment();
    }

    /**
     * Stores the filter first, so an onCreateView that comes later still loads with it.
     */
    public void getData(String status, String category) {
        this.status = status;
        this.category = category;
        // adapter stays null until onCreateView, so no request runs before the list exists.
        if (adapter != null) {
            load();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_record_list, container, false);
        ListView list = view.findViewById(R.id.record_list);
        list.setEmptyView(view.findViewById(R.id.record_empty));
        adapter = new CommonAdapter<JSONObject>(getActivity(), rows, R.layout.item_record) {
            @Override
            public void convert(ViewHolder holder, final JSONObject order) {
                holder.setText(R.id.item_record_title, order.optString("name"));
                // Order number, amount and quantity share one line: the sn, then the amount as
                // sent, then "×" and the quantity.
                holder.setText(R.id.item_record_text, "订单号：" + order.optString("sn") + "　￥" + order.optString("amount")
                        + " ×" + order.optString("quantity"));
                // The state shows as its label from label(), followed by the creation time.
                holder.setText(R.id.item_record_note, label(order.optString("state")) + "　" + order.optString("createTime"));
                holder.setText(R.id.item_record_action, "取消订单");
                // Only unpaid orders show the cancel action; every row still gets the listener,
                // but a hidden button cannot be tapped.
                holder.setVisible(R.id.item_record_action, "unpaid".equals(order.optString("state")));
                holder.setOnClickListener(R.id.item_record_action, v -> cancel(order.optString("sn")));
            }
        };
        list.setAdapter(adapter);
        // status stays null until getData has run, so this loads only when the filter arrived
        // first.
        if (status != null) {
            load();
        }
        return view;
    }

    private void load() {
        // The fragment must be attached to a BaseActivity, because getActivity is cast without a
        // check.
        BaseActivity screen = (BaseActivity) getActivity();
        screen.loading();
        RequestData.getOrderList(status, category, new Reply(screen) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                fill(rows, reply);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void cancel(String sn) {
        BaseActivity screen = (BaseActivity) getActivity();
        screen.loading();
        RequestData.cancelOrder(sn, new Reply(screen) {
            @Override
            public void ok(JSONObject reply) {
                ShowToast.showText("订单已取消");
                load();
            }
        });
    }

    /**
     * Maps the known order states to their labels and shows any other state as the raw string;
     * optString gives "" rather than null for a missing key.
     */
    private static String label(String state) {
        switch (state) {
            case "unpaid":
                return "待付款";
            case "inited":
                return "待使用";
            case "unevaluate":
                return "待评价";
            case "refunds":
                return "退款";
            case "cancelled":
                return "已取消";
            default:
                return state;
        }
    }
}
