/*
 * Collects a new password twice and sends one of three requests, chosen by the "type" extra:
 * finish a registration, reset a forgotten password, or bind the account using a stored WeChat
 * union id. onCreate binds the views, then initView reads account, msgCode and type from the
 * launching intent. The confirm click validates the input and picks the request. Each request
 * shows the shared dialog through loading() and hides it in onFinished through dismiss(). On a
 * reply with code 0 it opens SuccessActivity with the server's message, sets RESULT_OK and closes;
 * any other code is shown as a toast.
 */
package com.dravevel.xian;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ResetPewActivity extends BaseActivity {

    @Bind(R.id.mine_setting_pwd_close)
    ImageView mineSettingPwdClose;
    @Bind(R.id.mine_setting_pwd)
    EditText mineSettingPwd;
    @Bind(R.id.mine_setting_pwd_re)
    EditText mineSettingPwdRe;
    @Bind(R.id.mine_setting_pwd_sure)
    TextView mineSettingPwdSure;
    @Bind(R.id.setting_pwd_title)
    TextView settingPwdTitle;
    /**
     * 要设置的密码
     */
    private String pwd = "";
    /**
     * 重复要输入一次密码
     */
    private String rePwd = "";
    /**
     * Comes from the "account" extra and is sent with every request type.
     */
    private String account = "";
    /**
     * Comes from the "msgCode" extra. It is sent by the register and findPwd requests, but not by
     * the binding request.
     */
    private String msgCode = "";
    /**
     * 类型  0-注册，1-找回密码，2-第三方注册密码设置
     */
    private int type = 0;
    /**
     * Chosen from type in initView. Only type 1 gets the second text; 0, 2 and any other value
     * share the first.
     */
    private String title = "";

    /**
     * Created on the first loading() call and reused afterwards. dismiss() uses it directly, so
     * loading() must run first, and every request path calls loading() before it sends.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. bind
        // must run before initView, which writes to settingPwdTitle.
        setContentView(R.layout.activity_xian_reback_pwdx);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        account = getIntent().getStringExtra("account");
        msgCode = getIntent().getStringExtra("msgCode");
        // A missing extra gives 0, so the screen falls back to the registration path.
        type = getIntent().getIntExtra("type", 0);
        // Example: type 1 gives the second title; type 0, 2 or 5 gives the first.
        title = type == 0 ? "设置密码" : type == 1 ? "设置新密码" : "设置密码";
        settingPwdTitle.setText(title);
    }

    @OnClick({R.id.mine_setting_pwd_close, R.id.mine_setting_pwd_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_setting_pwd_close:
                // Closes without setResult, so the caller gets the default cancelled result.
                finish();
                break;
            case R.id.mine_setting_pwd_sure:
                // Both inputs are trimmed, so "  abc123 " is checked and sent as "abc123".
                pwd = mineSettingPwd.getText().toString().trim();
                rePwd = mineSettingPwdRe.getText().toString().trim();
                // The checks run in order (empty, then length, then match). The first failure
                // shows a toast and returns before any request.
                if (!Utils.isnotNull(pwd)) {
                    ShowToast.showText("请输入密码！");
                    return;
                }
                // Example: pwd "12345" with rePwd "12345" stops here (5 < 6), before the match
                // check is reached.
                if (pwd.length() < 6) {
                    ShowToast.showText("请输入长度不小于6位的密码！");
                    return;
                }
                // Compared after trimming, so two entries that differ only in surrounding spaces
                // count as equal.
                if (!pwd.equals(rePwd)) {
                    ShowToast.showText("两次输入密码不一致！");
                    return;
                }
                if (type == 0) {//完成注册
                    loading("密码设置中~");
                    // Registration sends account, pwd and msgCode.
                    RequestData.register(account, pwd, msgCode, new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String result) {
                            // Returning false means a cached reply is not trusted, so the network
                            // reply is the one handled.
                            return false;
                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e(result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A reply that is not JSON or has no "code" throws JSONException.
                                // That is only printed, so the user sees the dialog close with no
                                // message.
                                if (jsonObject.getInt("code") == 0) {
                                    Intent intent = new Intent(ResetPewActivity.this, SuccessActivity.class);
                                    intent.putExtra("msg", jsonObject.getString("message"));
                                    startActivity(intent);
                                    // SuccessActivity is started first and RESULT_OK is set before
                                    // finish, so the caller receives OK as this screen closes
                                    // under the success screen.
                                    setResult(RESULT_OK, null);
                                    finish();
                                } else {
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
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // onFinished runs after success, error or cancel alike, so the dialog
                            // is closed on every outcome.
                            dismiss();
                        }
                    });
                } else if (type == 1) {//找回密码
                    Log.e("找回密码");
                    loading("密码设置中~");
                    // rePwd is sent as well; after the match check it always equals pwd.
                    RequestData.findPwd(account, pwd, rePwd, msgCode, new Callback.CacheCallback<String>() {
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
                                    Intent intent = new Intent(ResetPewActivity.this, SuccessActivity.class);
                                    intent.putExtra("msg", jsonObject.getString("message"));
                                    // Only the reset path stores the new password locally under
                                    // "pwd", before leaving the screen.
                                    SpFile.putString("pwd", pwd);
                                    startActivity(intent);
                                    setResult(RESULT_OK, null);
                                    finish();
                                } else {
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
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismiss();
                        }
                    });
                } else if (type == 2) {//手机号绑定
                    Log.e("绑定手机号");
                    loading("账号绑定中~");
                    Log.e("token-----" + SpFile.getString(Constant.WECHAT_UNIONID));
                    // Binding does not send msgCode. It passes pwd, the stored WeChat union id,
                    // account and a fixed "1".
                    RequestData.bingAccount(pwd, SpFile.getString(Constant.WECHAT_UNIONID), account, "1", new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("code") == 0) {
                                    // The reply's data object supplies token, account and id,
                                    // which are saved in that order. If a key is missing, the keys
                                    // saved before it stay stored, and the exception stops the
                                    // navigation below.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    SpFile.putString("token", data.getString("token"));
                                    SpFile.putString("account", data.getString("account"));
                                    SpFile.putString("id", data.getString("id"));
                                    Intent intent = new Intent(ResetPewActivity.this, SuccessActivity.class);
                                    intent.putExtra("msg", jsonObject.getString("message"));
                                    // type 2 tells SuccessActivity to close on confirm instead of
                                    // opening the login screen.
                                    intent.putExtra("type", 2);
                                    goToOtherClass(intent);
                                    setResult(RESULT_OK, null);
                                    finish();
                                } else {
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
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismiss();
                        }
                    });

                }
                break;
        }
    }

    public void loading(String msg) {
        if (alertDialog == null) {
            // The message only takes effect when the dialog is first built; a null or empty msg
            // falls back to a default text. Later calls re-show that same dialog with its first
            // message.
            alertDialog = ShowDialog.getDialog(ResetPewActivity.this, Utils.isnotNull(msg) ? msg : "数据加载中").create();
        }
        alertDialog.show();
    }

    /**
     * Hides the dialog without discarding it, so the next loading() shows the same instance again.
     */
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }
}
