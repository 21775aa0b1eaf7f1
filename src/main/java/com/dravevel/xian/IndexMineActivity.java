/*
 * Shows the signed-in member's profile area and order shortcuts, and opens the matching screen for
 * each tapped entry. Each resume fills in the name and avatar from stored preferences, or a login
 * prompt when no token is stored, and starts a chain of network requests. getInteractionNums runs
 * first and, only on a successful code, starts getCountMessage and getOrderCount; getOrderCount
 * shows or hides a badge per order state. All three requests share one lazily built loading dialog
 * through loading and dismiss. Taps on the order entries open OrderActivity with a type extra from
 * 0 to 4 that picks the order list to show.
 */
package com.dravevel.xian;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.mine.MineActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.ui.mine.interact.InteractActivity;
import com.dravevel.android.ui.mine.order.OrderActivity;
import com.dravevel.android.ui.mine.setting.SettingActivity;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexMineActivity extends BaseActivity {

    @Bind(R.id.tab_mine_login)
    TextView tabMineLogin;
    @Bind(R.id.tab_mine_setting)
    TextView tabMineSetting;
    @Bind(R.id.tab_mine_message)
    TextView tabMineMessage;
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
    private Integer[] applyIcon;
    private String[] applyName;
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    private MygridviewAdapter applyAdapter = null;
    private AlertDialog alertDialog = null;
    /**
     * Reused for each order tap; onClick replaces it with a fresh Intent every time before adding
     * the type extra.
     */
    private Intent intent = null;
	@Bind(R.id.tab_mine_order_all)
	TextView tabMineOrderAll;
	@Bind(R.id.tab_mine_login_img)
	ImageView tabMineLoginImg;
	@Bind(R.id.ll_tab_mine_login)
	LinearLayout llTabMineLogin;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, because the binder looks the ids up in
		// the inflated views and throws if any is absent.
		setContentView(R.layout.activity_xian_minenew);
        ButterKnife.bind(this);
	}

	@OnClick(R.id.ll_tab_mine_login)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_tab_mine_login:
				// The stored token is the login test: without one the row opens XiAnLoginActivity,
				// and with one it opens MineActivity.
				if (!Utils.isnotNull(SpFile.getString("token"))) {
					goToOtherClass(XiAnLoginActivity.class);
				} else {
					goToOtherClass(MineActivity.class);
				}
				break;
		}
	}

    /**
     * Called on every resume, whether or not a token is stored, and shows the loading dialog
     * before the request starts.
     */
    public void getInteractionNums() {
        loading("");
        // The finish callback dismisses the dialog; onError is empty, so a failed request only
        // hides the dialog and leaves the counts unchanged.
        RequestData.getInteractionNums(SpFile.getString("token"),new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                com.dravevel.android.common.Log.e(result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    // A code of 0 means success. Only then do the message-count and order-count
                    // requests run.
                    if (jsonObject.getInt("code")==0){
                        // getJSONObject throws if "data" is missing or not an object, which skips
                        // both.
                        jsonObject.getJSONObject("data");
						getCountMessage();
						getOrderCount();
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
	/**
	 * Sends the stored token with an empty second argument and, when code is 0, reads the counts
	 * from the data object into the views.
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
						// The total is shown as sent, and each following status count only
						// switches its badge between GONE and VISIBLE, so only the total shows a
						// number.
						tabMineOrderAll.setText(dataJSON.getString("allOrder"));
						if (dataJSON.getInt("unevaluateOrder") == 0) {			//待评价
							tabMineNoCommentState.setVisibility(View.GONE);
						} else {
							tabMineNoCommentState.setVisibility(View.VISIBLE);
						}
						if (dataJSON.getInt("initedOrder") == 0) {				//待使用
							tabMineNoUseState.setVisibility(View.GONE);
						} else {
							tabMineNoUseState.setVisibility(View.VISIBLE);
						}
						// For example, unpaidOrder 3 makes tabMineNoPaymentState VISIBLE, while 0
						// hides it with GONE, which also removes its space from the layout.
						if (dataJSON.getInt("unpaidOrder") == 0) {			//待支付
							tabMineNoPaymentState.setVisibility(View.GONE);
						} else {
							tabMineNoPaymentState.setVisibility(View.VISIBLE);
						}
						if (dataJSON.getInt("refundsOrder") == 0) {			//售后
							tabMineNoServiceState.setVisibility(View.GONE);
						} else {
							tabMineNoServiceState.setVisibility(View.VISIBLE);
						}
					}
				} catch (JSONException e) {
					// A missing or mistyped key throws at that getter, so any view updates that
					// came before it stay applied and the later ones are skipped.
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

    public void getCountMessage(){
        loading("");
        RequestData.getCountMessage(new org.xutils.common.Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false from onCache turns down any cached copy, so the handling here
                // acts on the network result only.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("消息----"+result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    if (jsonObject.getInt("code")==0){
                        jsonObject.getJSONObject("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the dialog shown by loading is dismissed
                // on every outcome.
                dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
		// Runs before the login check below, so the request chain also starts when no token is
		// stored.
		getInteractionNums();
        if (Utils.isnotNull(SpFile.getString("token"))) {
            tabMineLogin.setText(Utils.isnotNull(SpFile.getString("name"))?SpFile.getString("name"):"请设置你的昵称");
            // The avatar URL comes from the stored WeChat key; the default head image is shown
            // while loading and whenever the load fails, and the circle transform crops the
            // result.
            Glide.with(this).load(SpFile.getString(Constant.WECHAT_HEADIMGURL)).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.mine_head_default).error(R.mipmap.mine_head_default).into(tabMineLoginImg);
            // The XMPP login is started only when no connection exists yet, so repeated resumes do
            // not reconnect.
            if (XMPP.connection == null) {
                XMPP.login();
            }
        }else {
			tabMineLogin.setText("登录/注册");
			tabMineLoginImg.setImageResource(R.mipmap.mine_head_default);
		}
    }


    //加载提示框
    public void loading(String msg) {
        // The dialog is built once, on the first call, so its text is fixed then: when msg fails
        // Utils.isnotNull the default loading text is used, and later messages are ignored.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, !Utils.isnotNull(msg) ? "数据加载中" : msg).create();
        }
        alertDialog.show();
    }


    @Override
    public void dismiss() {
        // All three requests call this on finish and share the one dialog, so the first request to
        // end hides it while the others may still be running.
        alertDialog.dismiss();
    }


    /**
     * Handles every tappable entry except the login row, which goes to onViewClicked, and tells
     * them apart by view id.
     */
    @OnClick({R.id.tab_mine_setting, R.id.tab_mine_message, R.id.tab_mine_order_ll, R.id.tab_mine_no_payment, R.id.tab_mine_no_use, R.id.tab_mine_no_comment,R.id.tab_mine_no_service, R.id.tab_mine_interact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_mine_setting:
				goToOtherClass(SettingActivity.class);
                break;
            case R.id.tab_mine_message:
				goToOtherClass(SystemNewsActivity.class);
                break;
			case R.id.tab_mine_order_ll:
				intent = new Intent(this, OrderActivity.class);
				// The type extra picks the list in OrderActivity: 0 for the whole order area, then
				// 1 to 4 for the payment, use, comment and service entries, so tapping
				// tab_mine_no_use opens it with type 2.
				intent.putExtra("type", 0);
				goToOtherClass(intent);
				break;
			case R.id.tab_mine_no_payment:
				intent = new Intent(this, OrderActivity.class);
				intent.putExtra("type", 1);
				goToOtherClass(intent);
				break;
            case R.id.tab_mine_no_use:
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 2);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_no_comment:
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 3);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_no_service:
                intent = new Intent(this, OrderActivity.class);
                intent.putExtra("type", 4);
                goToOtherClass(intent);
                break;
            case R.id.tab_mine_interact:
                goToOtherClass(InteractActivity.class);
                break;
        }
    }
}
