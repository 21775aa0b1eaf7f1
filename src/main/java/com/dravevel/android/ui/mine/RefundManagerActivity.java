/*
 * Shows refund records fetched through RequestData in a pull-down list, ten per page. onCreate
 * inflates the layout, binds the views and calls initView, which builds the adapter before the
 * first getData. onRefresh and onMore only move the shared page counter and then call getData. The
 * response callback reads that counter to decide whether to replace or append rows, and compares
 * it with the server's totalPage to show or hide the load-more footer. Each request opens a
 * loading dialog that its finish callback closes.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.RefundEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 退款页面
 */

public class RefundManagerActivity extends BaseActivity implements PullDownView.OnPullDownListener{


    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.pull_refund_list)
    PullDownView pullRefundList;
    @Bind(R.id.include_no_data_name)
    TextView includeNoDataName;
    @Bind(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @Bind(R.id.animator_refund)
    ViewAnimator animatorRefund;
    private ListView listView; // 上下拉展示list
    private CommonAdapter<RefundEntity> commonAdapter = null; // 通用adapter
    /**
     * 1-based page number sent with each request. onRefresh resets it, onMore advances it before
     * fetching, and a failed later page steps it back.
     */
    private int page = 1; // 分页
    /**
     * Page size sent as the second request parameter; it is never changed.
     */
    private int limitPage = 10; // 分页
    /**
     * Backing list shared with commonAdapter. It is cleared and filled in place, never replaced,
     * so the adapter always sees the current rows.
     */
    private List<RefundEntity> refundList = new ArrayList<>(); // 数据链表
    /**
     * Last totalPage reported by the server, compared with page to show or hide the footer.
     */
    private int totalPage = 0; // 总页数
    /**
     * Created by the first loading call and reused for every later request.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_manager);
        // Binding must happen after setContentView and before initView, which dereferences the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        includeTitleTv.setText("退款管理");
        listView = pullRefundList.getListView();
        // The footer starts hidden, so load-more is offered only once a response reports more
        // pages.
        pullRefundList.setHideFooter();
        pullRefundList.setOnPullDownListener(this);
        // Child 1 stays displayed until a response brings rows, which switches to child 0.
        animatorRefund.setDisplayedChild(1);
        // The adapter is set before getData, so the callback's notifyDataSetChanged always has a
        // target.
        getDataAdapter();
        getData();
    }

    /**
     *  初始化adapter
     */
    public void getDataAdapter(){
        commonAdapter = new CommonAdapter<RefundEntity>(this,refundList,R.layout.item_refund) {
            @Override
            public void convert(ViewHolder holder, RefundEntity refundEntity) {
                holder.setText(R.id.refund_code,"退款编号："+refundEntity.getSn());
                holder.setText(R.id.refund_agree,refundEntity.getState());
                // Amounts pass through Utils.getDouble before the currency sign is prepended.
                holder.setText(R.id.refund_money,"￥"+Utils.getDouble(refundEntity.getRefundsAmount()));
                holder.setText(R.id.refund_pay_money,"￥"+Utils.getDouble(refundEntity.getFee()));
                holder.setText(R.id.refund_pay_num, refundEntity.getQuantity() + "");
                // Maps the four known method codes to their labels. Any other value, including
                // null, leaves the text empty.
                holder.setText(R.id.refund_pay_mode,"deposit".equals(refundEntity.getMethod())?"原路返回预存款":"wallet".equals(refundEntity.getMethod())?"原路返回钱包":"offline".equals(refundEntity.getMethod())?"原路返回到挂账":"collect".equals(refundEntity.getMethod())?"退现":"");
                holder.setText(R.id.refund_time,"退款时间："+refundEntity.getModifyDate());
                holder.setOnClickListener(R.id.item_refund_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    /**
     *  获取数据
     */
    public void getData(){
        loading("");
        // page and limitPage are sent as strings. page is read again inside the callback, so it
        // must not change between the request and its response.
        RequestData.getRefundList(page + "", limitPage + "", new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String json) {
                Log.e(json);
                try {
                    // Page 1 replaces the list, shows it empty until rows arrive and ends the
                    // pull-down refresh. Any later page appends to the list and ends the load-more
                    // state. This runs before the JSON is parsed.
                    if (page == 1){
                        refundList.clear();
                        commonAdapter.notifyDataSetChanged();
                        animatorRefund.setDisplayedChild(1);
                        pullRefundList.RefreshComplete();
                    }else {
                        pullRefundList.notifyDidMore();
                    }
                    JSONObject object = new JSONObject(json);
                    // A non-zero code or an empty "datas" array changes nothing more: a refresh
                    // shows the empty list, a later page keeps the rows shown.
                    if (object.getInt("code") == 0){
                        if (object.getJSONArray("datas").length() > 0){
                            animatorRefund.setDisplayedChild(0);
                            JSONArray array = object.getJSONArray("datas");
                            for (int i = 0; i < array.length(); i++) {
                                Gson gson = new Gson();
                                refundList.add(gson.fromJson(array.getString(i), RefundEntity.class));
                            }
                            commonAdapter.notifyDataSetChanged();
                            // For example, page 1 with totalPage 3 shows the footer so onMore can
                            // fetch page 2; at page 3 the footer is hidden.
                            JSONObject jsonObject = object.getJSONObject("page");
                            totalPage = jsonObject.getInt("totalPage");
                            if (page < totalPage){
                                pullRefundList.setShowFooter();
                            }else {
                                pullRefundList.setHideFooter();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed refresh or load-more ends, and the next load-more asks for the same
                // page again.
                if (page == 1){
                    pullRefundList.RefreshComplete();
                }else {
                    // Undoes the increment made in onMore. Page 1 is left as it is because
                    // onRefresh sets it afresh.
                    page--;
                    pullRefundList.notifyDidMore();
                }
            }

            @Override
            public void finish() {
                // Closes the dialog opened by loading at the start of getData.
                dismiss();
            }
        });
    }

    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the callback clear the list and end the refresh instead of
        // appending.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // The page is advanced before the request, and onError steps it back if the fetch fails.
        page++;
        getData();
    }

    /**
     * 加载中
     */
    public void loading(String title){
        // The title matters only when the dialog is first built. When Utils.isnotNull rejects it,
        // a default loading text is used.
        if (alertDialog == null){
            alertDialog = ShowDialog.getDialog(this,!Utils.isnotNull(title)?"数据加载中":title).create();
        }
        alertDialog.show();
    }

    /**
     * 加载完成
     */
    @Override
    public void dismiss(){
        // Expects loading to have created the dialog already; getData always calls loading before
        // its request.
        alertDialog.dismiss();
    }
}
