/*
 * Runs a phone-number flow in three modes chosen by the intent's type extra: 0 registers a new
 * account, 1 recovers a password, and anything else binds the phone to a WeChat account. onClick
 * reads the inputs, and each server step chains from the success callback of the one before. The
 * chain for sending a code is account lookup, SMS send, then a countdown kept by the handler. The
 * chain for the next button is code check, then register, reset or bind. All requests share the
 * fields phone, msgCode, type and sendType and one loading dialog. Closing with RESULT_OK passes
 * success back to the caller.
 */
package com.dravevel.xian;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 手机号注册\找回密码\系统账号绑定
 */
public class RegisterXianActivity extends BaseActivity {
    @Bind(R.id.mine_register_close)
    ImageView mineRegisterClose;//关闭
    @Bind(R.id.mine_register_login)
    TextView mineRegisterLogin;//登录
    @Bind(R.id.mine_register_phone)
    EditText mineRegisterPhone;//手机号码
    @Bind(R.id.mine_register_send_message)
    TextView mineRegisterSendMessage;//发送验证码
    @Bind(R.id.mine_register_phone_ll)
    LinearLayout mineRegisterPhoneLl;//手机号码LL
    @Bind(R.id.mine_register_test)
    EditText mineRegisterTest;//短信验证码
    @Bind(R.id.mine_register_test_ll)
    LinearLayout mineRegisterTestLl;//验证码LL
    @Bind(R.id.mine_register_next)
    TextView mineRegisterNext;//下一步
    @Bind(R.id.mine_register_accept)
    TextView mineRegisterAccept;//注册协议
    /**
     * Both title views are set to the same text in initView.
     */
    @Bind(R.id.register_title)//标题
    TextView registerTitle;
    @Bind(R.id.mine_register_title)//标题
    TextView mine_register_title;


    /**
     * initView makes this row, the repeat row and the agreement toggle visible only for type 0.
     */
    @Bind(R.id.mine_register_pwd_ll)
    LinearLayout mine_register_pwd_ll;//密码
    @Bind(R.id.mine_register_pwd)
    EditText mine_register_pwd;//密码
    @Bind(R.id.mine_register_repwdd_ll)
    LinearLayout mine_register_repwdd_ll;//重复密码
    @Bind(R.id.mine_register_repwdd)
    EditText mine_register_repwdd;//重复密码






    /**
     * Re-read from the input on every send or next click. The callbacks use this stored copy, not
     * the live text.
     */
    private String phone = "";//手机号
    /**
     * Taken from the code input on the next click and later passed to register or to
     * ResetPewActivity.
     */
    private String msgCode = "";//收到的短信验证码
    private boolean isSend = true;//判断是否已经发送了短信
    private int type = 0;//0 ，表示手机号注册 ，1，找回密码，2，表示绑定手机号
    private String title = "";
    /**
     * Chosen once in initView from type and sent with both the SMS request and the code check, so
     * both refer to the same purpose.
     */
    private String sendType = "";//短信验证码的类型
    private String rePwd ="";
    private String pwd="";
    /**
     * Read only for type 2 and passed as the last argument of bingAccount. For other types it
     * stays an empty string.
     */
    private String wechat = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in that
        // content. bind must come before initView, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerxian);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * 初始化数据
     */
    public void initView() {
        // A missing extra gives 0, so the screen opens in registration mode.
        type = getIntent().getIntExtra("type", 0);//0 ，表示手机号注册 ，1，找回密码，2，表示绑定手机号
        // Any type other than 0 or 1 falls to the bind title. For example, type 5 shows 绑定手机号.
        title = type == 0 ? "手机号注册" : type == 1 ? "找回密码" : "绑定手机号";
        if (type == 2) {
            // getStringExtra gives null when the caller sent no wechat extra.
            wechat = getIntent().getStringExtra("wechat");
        }
        mine_register_title.setText(title);
        Log.e("type----"+type);
        registerTitle.setText(title);

        if(type==0){//注册界面显示密码、重复密码和注册协议
            mine_register_pwd_ll.setVisibility(View.VISIBLE);
            mine_register_repwdd_ll.setVisibility(View.VISIBLE);
            mineRegisterAccept.setVisibility(View.VISIBLE);

        }

        mineRegisterClose.setImageResource(R.mipmap.common_button_closed);
        // Follows the same three-way choice as the title, so type 5 also uses BIND_ACCOUNT_TYPE.
        sendType = type == 0 ? Constant.REGISTER_TYPE : type == 1 ? Constant.FIND_PASSWORD_TYPE : Constant.BIND_ACCOUNT_TYPE;
        // Compares the title text rather than type. It matches only when type is 0.
        if(title.equals("手机号注册")){
            mineRegisterNext.setText("注册");
        }
    }


    @OnClick({R.id.mine_register_close, R.id.mine_register_login, R.id.mine_register_send_message, R.id.mine_register_next, R.id.mine_register_accept})
    public void onClick(View view) {
        // Dispatches by the clicked view's ID. The binder sends clicks from the five listed
        // buttons here.
        switch (view.getId()) {
            case R.id.mine_register_close://关闭
                finish();
                break;
            // The login link just closes this screen and returns to whatever opened it.
            case R.id.mine_register_login://登录
                finish();
                break;
            case R.id.mine_register_send_message://发送短信
                // The button text doubles as the send lock. During the countdown it reads
                // something like "    87S    ", which trims to "87S" and matches neither label, so
                // clicks are ignored until the handler writes 重新发送.
                if ("发送验证码".equals(mineRegisterSendMessage.getText().toString().trim())
                        || "重新发送".equals(mineRegisterSendMessage.getText().toString().trim())) {
                    phone = mineRegisterPhone.getText().toString().trim();
                    if (checkPhone(phone)) {
                        // The dialog shown here is closed by onFinished of whichever request runs
                        // next, isAccountExist or sendmsg.
                        loading("加载中请稍后...");
                        // Registration first asks the server whether the number is taken and only
                        // sends the code from that callback. The other modes send at once.
                        if (title.equals("手机号注册")) {//如果是手机号注册需要判断是否已经注册了
                            isAccountExist();
                        } else {
                            sendmsg();
                        }
                    }
                }
                break;
            case R.id.mine_register_accept://同意协议
                // Toggles the agreement state. Registration refuses to continue until it is
                // selected.
                mineRegisterAccept.setSelected(!mineRegisterAccept.isSelected());
                break;
            case R.id.mine_register_next://下一步，注册
                phone = mineRegisterPhone.getText().toString().trim();
                msgCode = mineRegisterTest.getText().toString().trim();
                // checkPhone shows its own toast on failure, so this branch just ends silently
                // then.
                if (checkPhone(phone)) {
                    if(!Utils.isnotNull(msgCode)){
                        ShowToast.showText("请输入验证码");
                        return;
                    }
                    // Password rules apply only when registering. Reset passwords are entered in
                    // ResetPewActivity, and binding sends no password from this path.
                    if(type==0){//注册密码
                        pwd = mine_register_pwd.getText().toString().trim();
                        rePwd = mine_register_repwdd.getText().toString().trim();
                        if (!Utils.isnotNull(pwd)) {
                            ShowToast.showText("请输入密码！");
                            return;
                        } else if (pwd.length()<6) {
                            ShowToast.showText("请输入长度不小于6位的密码！");
                            return;
                        }
                        if (!pwd.equals(rePwd)) {
                            ShowToast.showText("两次输入密码不一致！");
                            return;
                        }
                        if (!mineRegisterAccept.isSelected()) {
                            //true跳转，否则显示toast
                            ShowToast.showText("请同意注册协议！");
                            return;
                        }
                    }
                    loading("正在验证");
                    // Verifies the SMS code with the same sendType used when it was sent. Only
                    // code 0 in the reply moves the flow on.
                    RequestData.checkMsg(phone, sendType, msgCode, new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e(result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // The server message is shown for both success and failure codes.
                                ShowToast.showText(jsonObject.getString("message"));
                                if (jsonObject.getInt("code") == 0) {
                                    // Binding does not finish here. accountExist decides between
                                    // bindAccount and ResetPewActivity from the server's exist
                                    // flag.
                                    if (type == 2) {//绑定手机号
                                        accountExist();
                                    }else if(type==0){//注册
                                        settingPwd(phone, msgCode);
                                    } else {//重置密码
                                        Intent intent = new Intent(RegisterXianActivity.this, ResetPewActivity.class);
                                        intent.putExtra("account", phone);
                                        intent.putExtra("msgCode", msgCode);
                                        intent.putExtra("type", type);
                                        // Request code 1 ties this launch to onActivityResult,
                                        // which closes this screen when the child reports
                                        // RESULT_OK.
                                        startActivityForResult(intent, 1);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            ShowToast.showText("验证失败，请稍后再试！");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // Closes the shared dialog after success or error. When settingPwd was
                            // started from onSuccess, its request keeps running with the dialog
                            // already hidden.
                            dismiss();
                        }
                    });
                }
                break;

        }
    }



    /**
     * 发送短信验证码
     */
    private void sendmsg() {
        // Sends the SMS code. It runs only after checkPhone passed, either directly from onClick
        // or from isAccountExist.
        RequestData.getSendMsg(phone, sendType, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);
                isSend = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("验证码发送成功,请查看短信");
                        // Starts the countdown. The first message shows 120S, and later ticks come
                        // from the handler rescheduling itself.
                        handler.sendEmptyMessage(1);
                    } else {
                        ShowToast.showText("验证码发送失败，请稍后再试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure leaves the button text unchanged, so the user can press it
                // again at once.
                Log.e(ex.toString());
                ShowToast.showText("验证码发送失败，请稍后再试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * 账号是否存在
     */
    public void accountExist() {
        // With an empty message the dialog shows 数据加载中, but only if it has not been created yet;
        // otherwise the earlier text stays.
        loading("");
        RequestData.accountExist(phone, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        // Reads data.exist. Here 0 leads to bindAccount and 1 leads to the
                        // register or reset path. Other values and non-zero codes do nothing
                        // beyond closing the dialog.
                        int exist = jsonObject.getJSONObject("data").getInt("exist");
                        if (exist == 0) {//调用账号绑定接口
                            bindAccount();
                        } else if (exist == 1) {
                            // Reached only from the type 2 flow, so the else branch runs and opens
                            // ResetPewActivity carrying type 2.
                            if (type == 0) {//手机号注册
                                settingPwd(phone, msgCode);
                            } else {//重置密码
                                Intent intent = new Intent(RegisterXianActivity.this, ResetPewActivity.class);
                                intent.putExtra("account", phone);
                                intent.putExtra("msgCode", msgCode);
                                intent.putExtra("type", type);
                                startActivityForResult(intent, 1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors show no message here. onFinished still closes the dialog.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * 验证账号是否注册
     */
    public void isAccountExist() {
        // Used only before sending a registration code. Here exist 0 is shown as already
        // registered, and only exist 1 goes on to sendmsg.
        RequestData.accountExist(phone, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        int exist = jsonObject.getJSONObject("data").getInt("exist");
                        if (exist == 0) {//手机号已注册
                            ShowToast.showText("此手机号已经注册！");
                        } else if (exist == 1) {//发送验证码
                            sendmsg();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ShowToast.showText("验证码发送失败，请稍后再试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * 账号绑定，返回用户信息
     */
    public void bindAccount() {
        loading("账号绑定中~");

        // Sends an empty first argument where settingPwd passes pwd, plus the WeChat union ID
        // stored in SpFile, the phone and the wechat extra.
        RequestData.bingAccount("",SpFile.getString(Constant.WECHAT_UNIONID),  phone,wechat, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject json = jsonObject.getJSONObject("data");
                        // On success the token, account and id are kept and the success is handed
                        // on, so the login closes too. On failure the stored
                        // WeChat nickname, name and avatar are cleared.
                        SpFile.putString("token", json.getString("token"));
                        SpFile.putString("account", json.getString("account"));
                        SpFile.putString("id", json.getString("id"));
                        setResult(RESULT_OK,null);
                    }else{
                        SpFile.putString(Constant.WECHAT_USERNICKNAME,"");
                        SpFile.putString("name","");
                        SpFile.putString(Constant.WECHAT_HEADIMGURL,"");
                    }
                    // SuccessActivity opens for both outcomes: type 2 when code is 0, type 0
                    // otherwise, with the server message as text.
                    Intent intent = new Intent(RegisterXianActivity.this, SuccessActivity.class);
                    intent.putExtra("msg", jsonObject.getString("message"));
                    intent.putExtra("type", (jsonObject.getInt("code") == 0 ? 2 : 0));
                    goToOtherClass(intent);
                    // This screen closes in both cases, but only the success branch above set
                    // RESULT_OK for the caller.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged. The user sees the dialog close with no message.
                Log.e(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child started with request 1 that succeeds (RESULT_OK) closes this screen too, and
        // hands the success on to the screen that opened this one.
        if(requestCode==1){
            // A cancelled or failed child leaves this screen open so the user can try again.
            if(resultCode==RESULT_OK){
                Log.e("************************销毁");
                setResult(RESULT_OK,null);
                finish();
            }
        }
    }

    /**
     * 验证手机号码
     *
     * @param phone 手机号
     * @return 是否验证成功
     */
    public boolean checkPhone(String phone) {
        // Empty input is checked first, so "" gets 请输入手机号码 rather than the format message.
        boolean isPhone = true;
        if (!Utils.isnotNull(phone)) {
            ShowToast.showText("请输入手机号码！");
            isPhone = false;
        } else if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            isPhone = false;
        }
        return isPhone;

    }

    /**
     * Seconds left on the resend countdown, reset to 120 when it reaches 0.
     */
    private int time = 120;
    /**
     * The handler is created with the activity, so its messages run on the main thread and may
     * update the button text directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // After the 120S through 1S ticks, this 121st message, about two minutes after the
                // first, restores 重新发送 and unlocks sending.
                if (time == 0) {
                    // Also drops any queued tick, so a second countdown cannot overlap the reset.
                    handler.removeMessages(1);
                    mineRegisterSendMessage.setText("重新发送");
                    isSend = true;
                    time = 120;
                } else {
                    // Spaces around the number keep the text from ever matching the send labels in
                    // onClick. For example, time 45 shows "    45S    ".
                    mineRegisterSendMessage.setText("    " + time + "S    ");
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };
    private AlertDialog alertDialog = null;

    /**
     * The dialog is built once and reused. Its text is fixed by the first call, so later messages
     * such as 正在验证 do not replace it.
     */
    public void loading(String msg) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, !Utils.isnotNull(msg) ? "数据加载中" : msg).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Assumes loading ran earlier in this screen's life, since the dialog is only created
        // there.
        alertDialog.dismiss();
    }

    /**
     * @Description: 关闭
     */
    public void click() {
        // A plain close with no result set, so the caller sees RESULT_CANCELED unless an earlier
        // step set RESULT_OK.
        finish();
    }
    /**
     * Re-reads both password inputs, then runs register for type 0, findPwd for type 1 or
     * bingAccount for type 2. A type outside 0 to 2 sends nothing.
     */
    private void settingPwd(String account, String msgCode){//注册，设置密码
        pwd = mine_register_pwd.getText().toString().trim();
        rePwd = mine_register_repwdd.getText().toString().trim();
        if (type == 0) {
            // Sends the account, the checked password and the verified SMS code. rePwd is not sent
            // for registration.
            RequestData.register(account,pwd,msgCode, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 0) {
                            Intent intent = new Intent(RegisterXianActivity.this, SuccessActivity.class);
                            intent.putExtra("msg",jsonObject.getString("message"));
                            // SuccessActivity starts before this screen closes, so the user lands
                            // on it.
                            startActivity(intent);
                            // RESULT_OK lets a caller that checks for it, as onActivityResult here
                            // does, close as well.
                            setResult(RESULT_OK,null);
                            finish();
                        }else{
                            ShowToast.showText(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Empty error and finish handlers leave the user with no feedback on a failed
                // request.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        }else if(type==1){
            // Sends both passwords and the SMS code, and stores the new password in SpFile on
            // success.
            RequestData.findPwd(account,pwd,rePwd,msgCode, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 0) {
                            Intent intent = new Intent(RegisterXianActivity.this, SuccessActivity.class);
                            intent.putExtra("msg",jsonObject.getString("message"));
                            SpFile.putString("pwd",pwd);
                            startActivity(intent);
                            setResult(RESULT_OK,null);
                            finish();
                        }else{
                            ShowToast.showText(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    dismiss();
                }
            });

        }else if(type==2){//绑定账号
            // Uses the same call as bindAccount, but with the typed password as the first
            // argument.
            RequestData.bingAccount(pwd, SpFile.getString(Constant.WECHAT_UNIONID),account, wechat, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject json = jsonObject.getJSONObject("data");
                            SpFile.putString("token", json.getString("token"));
                            SpFile.putString("account", json.getString("account"));
                            SpFile.putString("id", json.getString("id"));
                        }
                        // SuccessActivity opens and RESULT_OK is set for every reply that parses,
                        // whatever its code. Login data is stored only when code is 0.
                        Intent intent = new Intent(RegisterXianActivity.this, SuccessActivity.class);
                        intent.putExtra("msg",jsonObject.getString("message"));
                        goToOtherClass(intent);
                        setResult(RESULT_OK,null);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    dismiss();
                }
            });

        }

    }

}
