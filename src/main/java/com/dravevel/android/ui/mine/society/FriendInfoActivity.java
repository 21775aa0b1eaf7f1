/*
 * Shows a chat contact's profile and lets the user edit a remark, open a chat, or add and remove
 * the contact from a blacklist. initView reads the SortModel extra, seeds the blacklist toggle
 * from XMPP.blackMap, takes the account from the jid and calls getData to fetch and fill the
 * profile. Changes to the toggle go to saveBlackList or deleteBlackList, and on a refused or
 * failed request revertBlackToggle puts the toggle back with the listener detached so no opposite
 * request is sent. One shared AlertDialog is shown by loading before every request and hidden by
 * dismiss when it ends. Remark edits run in FriendRemarkActivity under request code 1 and come
 * back through onActivityResult.
 */
package com.dravevel.android.ui.mine.society;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.mine.society.xmpp.ChatActivity;
import com.dravevel.android.ui.mine.society.xmpp.entity.Black;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class FriendInfoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.friend_info_img)
    ImageView friendInfoImg;
    @Bind(R.id.friend_info_name)
    TextView friendInfoName;
    @Bind(R.id.friend_info_nick_name)
    TextView friendInfoNickName;
    @Bind(R.id.friend_info_addres)
    TextView friendInfoAddres;
    @Bind(R.id.friend_info_remark)
    TextView friendInfoRemark;
    @Bind(R.id.friend_info_join_blacklist)
    ToggleButton friendInfoJoinBlacklist;
    @Bind(R.id.friend_info_sex)
    ImageView friendInfoSex;
    /**
     * The contact passed in under "model"; it is also forwarded unchanged to ChatActivity.
     */
    private SortModel model = null;
    /**
     * The account part of the jid; while it stays empty no profile request is made.
     */
    private String phone = "";
    /**
     * The contact's jid, used as the remark target, as the shown remark, and with "/" plus
     * Config.XMPP_URL as the blacklist key.
     */
    private String user = "";
    Intent intent = null;
    /**
     * Created on the first loading call and reused after, so the message chosen then stays for
     * later calls: getData passes "" and gets the default text, and the later "操作进行中~" is not
     * applied.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_info);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        includeTitleTv.setText("好友详情");
        // initView needs the "model" extra; without it getJid is called on null.
        model = getIntent().getParcelableExtra("model");
        user = model.getJid();

        Log.e(user);

        // Keys carry a resource part, so for user "abc@host" the lookup key is "abc@host/"
        // followed by Config.XMPP_URL.
        Black black = XMPP.blackMap.get(user + "/" + Config.XMPP_URL);
        Log.e(XMPP.blackMap.toString());
        if (black != null) {
            Log.e(black.toString());
            friendInfoJoinBlacklist.setChecked(true);
        } else {
            friendInfoJoinBlacklist.setChecked(false);
        }
        // The listener is attached only after the initial setChecked, so seeding the state sends
        // no blacklist request.
        friendInfoJoinBlacklist.setOnCheckedChangeListener(this);


        // The account part of the jid comes before '#' or '@'
        if (Utils.isnotNull(user)) {
            // For example, "abc#x@host" and "abc@host" give "abc". A jid made only of '#' and '@'
            // splits to an empty array, which the length check covers.
            String[] sender = user.split("[#@]");
            if (sender.length > 0) {
                phone = sender[0];
            }
        }

        // The profile is only requested when an account could be taken from the jid.
        if (Utils.isnotNull(phone)) {
            getData();
        }

    }

    /**
     * Shows the loading dialog, asks for the user info of phone, fills the views on a reply with
     * code 0, and hides the dialog in onFinished whatever the outcome.
     */
    public void getData() {
        loading("");
        RequestData.getUserInfoByAccount(phone, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any other code leaves the views unchanged. A missing key throws
                    // JSONException mid-way, so views set before it keep their new text; for
                    // example a reply without locationCityJson shows name and nickname but no
                    // address.
                    if (jsonObject.getInt("code") == 0) {

                        JSONObject json = jsonObject.getJSONObject("data");

                        // Falls back to "暂无" when Utils.isnotNull rejects the value.
                        friendInfoName.setText(Utils.isnotNull(json.getString("name")) ? json.getString("name") : "暂无");
                        friendInfoNickName
                                .setText(Utils.isnotNull(json.getString("nickname")) ? json.getString("nickname") : "暂无");

                        JSONObject addressJSON = json.getJSONObject("locationCityJson");
                        // Province, city and district names are joined with no separator.
                        friendInfoAddres.setText(addressJSON.getString("provRegionName") + addressJSON.getString
                                ("cityRegionName") + addressJSON.getString("distRegionName"));

                        // 备注
                        friendInfoRemark.setText(user);

                        // 显示头像
                        Glide.with(FriendInfoActivity.this).load(json.getString("head")).
                                transform(new GlideCircleTransform(FriendInfoActivity.this)).
                                error(R.mipmap.mine_head_default).
                                placeholder(R.mipmap.mine_head_default).into(friendInfoImg);

                        // Only gender 0 shows the male icon; every other value shows the female
                        // one.
                        if (json.getInt("gender") == 0) {
                            friendInfoSex.setImageResource(R.mipmap.usercenter_personal_data_male);
                        } else {
                            friendInfoSex.setImageResource(R.mipmap.usercenter_personal_data_female);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(ex.toString());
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
     * Dispatches by view id; ids not listed here fall through the switch and do nothing.
     */
    @OnClick({R.id.include_title_ib_left, R.id.friend_info_remark, R.id.friend_info_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.friend_info_remark:
                intent = new Intent(this, FriendRemarkActivity.class);
                intent.putExtra("user", user);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.friend_info_send:
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("model", model);
                intent.putExtra("type", 1);
                goToOtherClass(intent);
                break;

        }
    }


    /**
     * Result code 0 is the value of Activity.RESULT_CANCELED, which a plain back press also
     * returns, but then with null data; the data check keeps only a saved remark, and an empty
     * name is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 0 && data != null) {
            if (Utils.isnotNull(data.getStringExtra("name"))) {
                friendInfoRemark.setText(data.getStringExtra("name"));
            }
        }
    }

    public void loading(String msg) {
        if (alertDialog == null) {
            AlertDialog.Builder builder = ShowDialog.getDialog(FriendInfoActivity.this, Utils.isnotNull(msg) ? msg : "数据加载中");
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Expects loading to have built the dialog first, since alertDialog starts as null.
        alertDialog.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // CompoundButton.setChecked does nothing when the state is already isChecked, so this line
        // does not re-fire the listener.
        friendInfoJoinBlacklist.setChecked(isChecked);
        if (isChecked) {
            //黑名单
            Log.e("加入黑名单中");
            // The toggle already shows the new state before the server answers; failures undo it
            // through revertBlackToggle.
            saveBlackList();

        } else {
            //取消黑名单
            Log.e("移除黑名单中");
            deleteBlackList();

        }

    }

    /**
     * Sends the contact's key and the current connection's user to the blacklist service. A code
     * other than 0, an unparsable reply or a network error shows a toast and unchecks the toggle.
     */
    public void saveBlackList() {
        loading("操作进行中~");
        RequestData.saveBlack(user + "/" + Config.XMPP_URL, XMPP.connection.getUser(), new RequestService
                .HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {

                        ShowToast.showText("加入黑名单成功");

                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                        revertBlackToggle(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showText("加入黑名单失败，请稍后重试");
                    revertBlackToggle(false);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(e.toString());
                ShowToast.showText("加入黑名单失败，请稍后重试");
                revertBlackToggle(false);
            }

            @Override
            public void finish() {
                // Runs after either outcome and hides the shared dialog.
                dismiss();
            }
        });
    }

    /** Sets the toggle back after a refused add or removal without firing the other request. */
    private void revertBlackToggle(boolean checked) {
        // Without detaching, the setChecked below would call onCheckedChanged and send the
        // opposite request; for example a refused add would trigger deleteBlackList.
        friendInfoJoinBlacklist.setOnCheckedChangeListener(null);
        friendInfoJoinBlacklist.setChecked(checked);
        friendInfoJoinBlacklist.setOnCheckedChangeListener(this);
    }

    /**
     * Mirrors saveBlackList for removal, with the same key and user, and re-checks the toggle on
     * any failure.
     */
    public void deleteBlackList() {
        loading("操作进行中~");
        RequestData.deleteBlack(user + "/" + Config.XMPP_URL, XMPP.connection.getUser(), new RequestService
                .HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As in saveBlackList, a failed removal re-checks the toggle.
                    if (jsonObject.getInt("code") == 0) {

                        ShowToast.showText("移除黑名单成功");

                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                        revertBlackToggle(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showText("移除黑名单失败，请稍后重试");
                    revertBlackToggle(true);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(e.toString());
                ShowToast.showText("移除黑名单失败，请稍后重试");
                revertBlackToggle(true);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }


}
