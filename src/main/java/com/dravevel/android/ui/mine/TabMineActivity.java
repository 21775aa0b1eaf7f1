/*
 * Runs the personal tab: it shows the user's name, avatar, interaction and order counts, an
 * unread-message badge and a grid of feature tiles, and routes taps to other screens. onCreate
 * binds the views and builds the grid once. onResume resets the counters to 0 and reads the stored
 * token. When a token exists, onResume fills the header, may start the chat connection and
 * requests the interaction counts; only their success fires the order-count and message-count
 * requests. All three requests share one lazily created loading dialog through loading and
 * dismiss, and the static isLogin flag set in onResume decides where the complaint row leads.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.guide.complaint.MyComplaintActivity;
import com.dravevel.android.ui.guide.complaint.OnlineComplaintQueryActivity;
import com.dravevel.android.ui.guide.strategy.MystrategylistActivity;
import com.dravevel.android.ui.mine.interact.EnshrineActivity;
import com.dravevel.android.ui.mine.interact.InteractActivity;
import com.dravevel.android.ui.mine.interact.ShareActivity;
import com.dravevel.android.ui.mine.order.OrderActivity;
import com.dravevel.android.ui.mine.setting.SettingActivity;
import com.dravevel.android.ui.mine.society.xmpp.InfoActivity;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Extends BaseActivity and overrides its dismiss so that the callbacks hide this class's own
 * loading dialog.
 */
public class TabMineActivity extends BaseActivity {
    @Bind(R.id.tab_mine_setting)
    ImageView tabMineSetting;
    @Bind(R.id.tab_mine_message)
    TextViewMessage tabMineMessage;
    @Bind(R.id.tab_mine_no_payment)
    TextView tabMineNoPayment;
    @Bind(R.id.tab_mine_no_payment_state)
    TextView tabMineNoPaymentState;
    @Bind(R.id.tab_mine_no_use)
    TextView tabMineNoUse;
    @Bind(R.id.tab_mine_no_use_state)
    TextView tabMineNoUseState;
    @Bind(R.id.tab_mine_no_comment)
    TextView tabMineNoComment;
    @Bind(R.id.tab_mine_no_comment_state)
    TextView tabMineNoCommentState;
    @Bind(R.id.tab_mine_no_service)
    TextView tabMineNoService;
    @Bind(R.id.tab_mine_no_service_state)
    TextView tabMineNoServiceState;

    @Bind(R.id.tab_mine_upvote)
    TextView tabMineUpvote;
    @Bind(R.id.tab_mine_comment)
    TextView tabMineComment;
    @Bind(R.id.tab_mine_save)
    TextView tabMineSave;
    @Bind(R.id.tab_mine_share)
    TextView tabMineShare;

    @Bind(R.id.tab_mine_apply)
    GridView tabMineApply;
    @Bind(R.id.tab_mine_order_all)
    TextView tabMineOrderAll;

    @Bind(R.id.tab_mine_login)
    TextView tabMineLogin;

    @Bind(R.id.tab_mine_login_img)
    ImageView tabMineLoginImg;
    @Bind(R.id.ll_tab_mine_login)
    LinearLayout llTabMineLogin;
    /**
     * Shown to everybody: a member's tap opens their complaints, a visitor's the complaint search.
     */
    @Bind(R.id.ll_complaint)
    LinearLayout ll_complaint;//我的投诉
    /**
     * applyName and applyIcon are parallel arrays: entry i of each makes up grid tile i.
     */
    private String[] applyName;
    private Integer[] applyIcon;
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    private MygridviewAdapter applyAdapter = null;
    /**
     * Null until the first loading call, then reused for every later request.
     */
    private AlertDialog alertDialog = null;

    /**
     * Shared by the grid callback and onClick; every branch assigns a fresh Intent before using
     * it, so extras never carry over from an earlier tap.
     */
    private Intent intent = null;
    /**
     * Static, so it outlives this instance. onResume sets it from whether a token is stored, and
     * the complaint click opens the complaint search while it is false.
     */
    public static boolean isLogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_mine);
        ButterKnife.bind(this);

        initView();
    }


    public void initView(){
        setMineApply();
    }

    /**
     * 初始化功能应用
     */
    public void setMineApply(){
        // The tile count comes from this string array. With eight icons below, it must hold at
        // most eight names, or applyIcon[i] throws ArrayIndexOutOfBoundsException; fewer names
        // just leave the last icons unused.
        applyName = getResources().getStringArray(R.array.mine_apply_name);
        applyIcon = new Integer[]{R.mipmap.usercenter_onlinemessage_default,
                                  R.mipmap.usercenter_travel_guides_default,
                                  R.mipmap.usercenter_contacts_default,
                                  R.mipmap.usercenter_intelligent_robot_default,
                                  R.mipmap.usercenter_my_wallet_default,
                                  R.mipmap.usercenter_common_information_default,
                                  R.mipmap.usercenter_message_remind_default,
                                  R.mipmap.usercenter_feedback_default};
        // A new list replaces the field's first one, so calling this method again rebuilds the
        // tiles instead of appending duplicates.
        applyList = new ArrayList<>();
        for (int i = 0;i < applyName.length;i++){
            ApplyModuleEntity apply = new ApplyModuleEntity();
            apply.setName(applyName[i]);
            apply.setImg(applyIcon[i]);
            applyList.add(apply);
        }
        applyAdapter = new MygridviewAdapter(TabMineActivity.this,applyList,1){
            // The travel-guide name, and the contacts on the qdnzxwApp site, return true after this
            // method has started their screen or login. Every other name returns false.
            @Override
            public boolean interceptIntent(String name) {

                if ("游记攻略".equals(name)){
                    // Both intercepting branches test the token the same way: when Utils.isnotNull
                    // rejects it, LoginActivity opens in place of the target screen.
                    if (Utils.isnotNull(SpFile.getString("token")))
                        intent = new Intent(TabMineActivity.this,MystrategylistActivity.class);//游记列表
                    else
                        intent = new Intent(TabMineActivity.this,LoginActivity.class);
                    startActivity(intent);
                    return true;
                }else if ("通讯录".equals(name)){
                    if (Config.SITECODE.equals("qdnzxwApp")){
                        if (Utils.isnotNull(SpFile.getString("token")))
                            intent = new Intent(TabMineActivity.this, InfoActivity.class);//通讯录
                        else
                            intent = new Intent(TabMineActivity.this,LoginActivity.class);
                        startActivity(intent);
                        return true;
                    }else {//如果是其他版本
                        // On any other site code the contacts tile only shows a toast, and the
                        // method then falls through to return false.
                        ShowToast.showText(getResources().getString(R.string.toast));
                    }

                }
                return false;
            }
        };
        tabMineApply.setAdapter(applyAdapter);


    }

    @OnClick({R.id.ll_tab_mine_login,R.id.tab_mine_setting,R.id.tab_mine_message})
    public void onViewClicked(View view) {
        // The annotation also routes the setting and message ids here, but they match no case, so
        // for them this method does nothing.
        switch (view.getId()) {
            case R.id.ll_tab_mine_login:
                // Reads the stored token directly rather than isLogin: a rejected token opens
                // LoginActivity, otherwise MineActivity opens.
                if (!Utils.isnotNull(SpFile.getString("token"))) {
                    goToOtherClass(LoginActivity.class);
                } else {
                    goToOtherClass(MineActivity.class);
                }
                break;
        }
    }

    /**
     * 我的投诉
     **/
    @OnClick(R.id.ll_complaint)
    public void onclick_complaint(View v) {
        //如果登录了
        if (isLogin) {
            Intent intent = new Intent(TabMineActivity.this, MyComplaintActivity.class);
            startActivity(intent);
        } else {
            // a visitor finds their complaints by phone and SMS code
            startActivity(new Intent(TabMineActivity.this, OnlineComplaintQueryActivity.class));
        }
    }


    public void getInteractionNums() {
        loading("");
        RequestData.getInteractionNums(SpFile.getString("token"), new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 0 counts as success; any other code leaves the counters at the 0
                    // that onResume wrote, and the two follow-up requests are not sent.
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject dataJSON = jsonObject.getJSONObject("data");
                        // getString also returns numeric JSON values as text, so a thumbUpNum of
                        // 12 is shown as "12" without conversion.
                        tabMineUpvote.setText(dataJSON.getString("thumbUpNum"));
                        tabMineComment.setText(dataJSON.getString("commentNum"));
                        tabMineSave.setText(dataJSON.getString("enshrineNum"));
                        tabMineShare.setText(dataJSON.getString("shareNum"));
                        // The order and message requests start only after this one succeeds, and
                        // each calls loading again on the same dialog.
                        getOrderCount();
                        getCountMessage();
                    }

                } catch (JSONException e) {
                    // A malformed body or a missing key ends up here: counters set before the
                    // failing key keep their new text, later ones stay at 0, and neither follow-up
                    // request runs.
                    e.printStackTrace();
                }
            }

            // A network error changes nothing on screen, so the counters keep the 0 that onResume
            // wrote.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * Fills in the all-orders total and shows each status marker while its count is not 0.
     */
    public void getOrderCount() {
        loading("");
        RequestData.getMemberOrderCount(SpFile.getString("token"), "", new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject dataJSON = jsonObject.getJSONObject("data");
                        tabMineOrderAll.setText(dataJSON.getString("allOrder"));
                        // getInt throws on a missing key. For example, if allOrder is present but
                        // unevaluateOrder is missing, the total is set, no marker changes, and the
                        // catch below runs. With unpaidOrder 2 the payment marker shows; with 0 it
                        // is hidden.
                        tabMineNoCommentState.setVisibility(dataJSON.getInt("unevaluateOrder") == 0 ? View.GONE : View.VISIBLE);
                        tabMineNoUseState.setVisibility(dataJSON.getInt("initedOrder") == 0 ? View.GONE : View.VISIBLE);
                        tabMineNoPaymentState.setVisibility(dataJSON.getInt("unpaidOrder") == 0 ? View.GONE : View.VISIBLE);
                        tabMineNoServiceState.setVisibility(dataJSON.getInt("refundsOrder") == 0 ? View.GONE : View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    public void getCountMessage() {
        loading("");
        RequestData.getCountMessage(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false leaves the cached result unused here; the badge is set only from
                // onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // The badge is made visible before its count is written. A non-zero
                        // response code hides it, and a parse error leaves it as it was.
                        tabMineMessage.hideShowCount(true);
                        tabMineMessage.setMessageCount(object.getInt("unread"));
                    } else
                        tabMineMessage.hideShowCount(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }


    /**
     * Handles every navigation tap; for setting and message it runs right after onViewClicked on
     * the same click.
     */
    @OnClick({R.id.tab_mine_setting, R.id.tab_mine_message, R.id.tab_mine_order_ll, R.id.tab_mine_no_payment, R.id.tab_mine_no_use, R.id.tab_mine_no_comment, R.id.tab_mine_no_service,R.id.tab_mine_interact, R.id.ll_mine_up, R.id.ll_mine_comment, R.id.ll_mine_save, R.id.ll_mine_share, R.id.tab_mine_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_mine_setting://设置
                goToOtherClass(SettingActivity.class);
                break;
            case R.id.tab_mine_message://消息
                goToOtherClass(SystemNewsActivity.class);
                break;
            case R.id.tab_mine_order_ll://全部订单
                // OrderActivity gets a type extra per view: 0 for tab_mine_order_ll, 1 for
                // tab_mine_no_payment, 2 for tab_mine_no_use, 3 for tab_mine_no_comment and 4 for
                // tab_mine_no_service.
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 0);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_no_payment://待付款
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 1);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_no_use://待使用
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 2);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_no_comment://待评价
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 3);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_no_service://退款
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 4);
                goToOtherClass(intent);
                break;

            case R.id.tab_mine_interact://互动
                goToOtherClass(InteractActivity.class);
                break;
            case R.id.ll_mine_up://点赞
                // EnshrineActivity's type is 1 for ll_mine_up, 2 for ll_mine_comment and 0 for
                // ll_mine_save, a different numbering from OrderActivity's.
                intent = new Intent(this, EnshrineActivity.class);
                intent.putExtra("type", 1);
                goToOtherClass(intent);
                break;
            case R.id.ll_mine_comment://评论
                intent = new Intent(this, EnshrineActivity.class);
                intent.putExtra("type", 2);
                goToOtherClass(intent);
                break;
            case R.id.ll_mine_save://收藏
                intent = new Intent(this, EnshrineActivity.class);
                intent.putExtra("type", 0);
                goToOtherClass(intent);
                break;
            case R.id.ll_mine_share://分享
                goToOtherClass(ShareActivity.class);
                break;
            case R.id.tab_mine_refund:
                goToOtherClass(RefundManagerActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset on every resume, so a visitor, for whom no request is made, sees 0 rather than
        // counts left from an earlier session.
        tabMineOrderAll.setText("0");
        tabMineUpvote.setText("0");
        tabMineComment.setText("0");
        tabMineSave.setText("0");
        tabMineShare.setText("0");

        if (Utils.isnotNull(SpFile.getString("token"))){
            // The stored name is shown when Utils.isnotNull accepts it; otherwise the account is
            // shown.
            tabMineLogin.setText(Utils.isnotNull(SpFile.getString("name"))?SpFile.getString("name"):SpFile.getString("account"));
            // Glide draws the stored head image as a circle, and shows the default head while
            // loading and when the load fails.
            Glide.with(this).load(SpFile.getString(Constant.WECHAT_HEADIMGURL)).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.mine_head_default).error(R.mipmap.mine_head_default).into(tabMineLoginImg);
            // The chat login and IMChatService start only while XMPP.connection is null and the
            // site code is qdnzxwApp; other sites never open a chat connection here.
            if (XMPP.connection == null){
                if (Config.SITECODE.equals("qdnzxwApp")){
                    XMPP.login();
                    Intent chatServer = new Intent(this,IMChatService.class);
                    startService(chatServer);
                }
            }
            isLogin = true;
        } else {
            isLogin = false;
            tabMineLogin.setText("登录/注册");
            Glide.with(this).load(SpFile.getString("")).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.mine_head_default).error(R.mipmap.mine_head_default).into(tabMineLoginImg);

        }
        // Requests go out only with a token; without one the zeros written above stay on screen.
        if (Utils.isnotNull(SpFile.getString("token"))) {
            getInteractionNums();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops IMChatService whether or not this instance started it; stopping a service that is
        // not running does nothing.
        Intent chatServer = new Intent(this,IMChatService.class);
        stopService(chatServer);
    }

    /**
     * 对话框--加载中
     */
    public void loading(String title) {
        // The title is fixed when the dialog is first created: later titles are ignored, and a
        // title that Utils.isnotNull rejects gives the default text.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, Utils.isnotNull(title) ? title : "数据加载中").create();
        }
        // Showing a dialog that is already visible keeps a single window, so the nested calls from
        // the three requests all share it.
        alertDialog.show();
    }

    /**
     * 取消对话框
     */
    @Override
    public void dismiss() {
        // Requires loading to have run first, since alertDialog is null until then; one call hides
        // the dialog for every request still using it.
        alertDialog.dismiss();
    }


}
