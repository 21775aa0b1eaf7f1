/*
 * Handles 西安站 sign-in through three paths that end in the same stored session. The password login
 * sends the request and stores the member at once. WeChat returns a unionid, which is stored and
 * then checked for a bound phone. The register screen, opened for sign-up, password reset or phone
 * binding, closes this screen when it returns RESULT_OK. The request codes REGISTER and WECHAT
 * tell onActivityResult which path came back, and keep() writes the token, account and id that
 * both login paths share.
 */
package com.dravevel.xian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;
import com.tencent.mm.opensdk.WeChatSignInActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 西安站登录: account and password, or WeChat. Registering, finding the password and binding a
 * phone to a WeChat account go through RegisterXianActivity (type 0, 1, 2); when it succeeds
 * (RESULT_OK) this screen closes too.
 */
public class XiAnLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes only, told apart in onActivityResult; their values just need to differ.
     */
    private static final int REGISTER = 1;
    private static final int WECHAT = 2;

    private EditText account;
    private EditText pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_login);
        account = (EditText) findViewById(R.id.xian_login_account);
        pwd = (EditText) findViewById(R.id.xian_login_pwd);
        // One listener serves every button, and onClick tells the buttons apart by id.
        for (int id : new int[]{R.id.xian_login_close, R.id.xian_login_sure, R.id.xian_login_register,
                R.id.xian_login_forget, R.id.xian_login_wechat}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xian_login_close:
                finish();
                break;
            case R.id.xian_login_sure:
                login();
                break;
            case R.id.xian_login_register:
                register(0, null);
                break;
            case R.id.xian_login_forget:
                register(1, null);
                break;
            case R.id.xian_login_wechat:
                startActivityForResult(new Intent(this, WeChatSignInActivity.class), WECHAT);
                break;
        }
    }

    private void login() {
        final String phone = account.getText().toString().trim();
        final String password = pwd.getText().toString().trim();
        // Both inputs are trimmed first. The phone is checked before the password, so at most one
        // toast shows.
        if (!Utils.isnotNull(phone)) {
            ShowToast.showText("请输入手机号码！");
            return;
        }
        if (!Utils.isnotNull(password)) {
            ShowToast.showText("请输入密码！");
            return;
        }
        // loading() runs only after both checks have passed.
        loading();
        RequestData.login(phone, password, new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                JSONObject member = reply.getJSONObject("data");
                // name and head use optString, so a missing one is stored as an empty string.
                keep(member);
                SpFile.putString("name", member.optString("name"));
                // The trimmed password is the one that gets stored.
                SpFile.putString("pwd", password);
                SpFile.putString(Constant.WECHAT_HEADIMGURL, member.optString("head"));
                finish();
            }
        });
    }

    /** Opens RegisterXianActivity in the given mode (0 register, 1 find password, 2 bind a phone). */
    private void register(int type, String wechat) {
        Intent intent = new Intent(this, RegisterXianActivity.class).putExtra("type", type);
        // Modes 0 and 1 pass null, so only the binding path carries a wechat extra.
        if (wechat != null) {
            intent.putExtra("wechat", wechat);
        }
        startActivityForResult(intent, REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success on the register screen finishes this screen too, whichever mode it was opened
        // in.
        if (requestCode == REGISTER && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == WECHAT && resultCode == RESULT_OK) {
            // The WeChat identity is kept first: binding a phone reads the unionid, and a failed
            // bind clears the nickname, name and head image again.
            String unionid = data.getStringExtra("unionid");
            SpFile.putString(Constant.WECHAT_UNIONID, unionid);
            SpFile.putString(Constant.WECHAT_USERNICKNAME, data.getStringExtra("nickname"));
            SpFile.putString("name", data.getStringExtra("nickname"));
            SpFile.putString(Constant.WECHAT_HEADIMGURL, data.getStringExtra("headimgurl"));
            loading();
            // The bind check runs with the unionid that was just stored; loading() is called
            // before it.
            RequestData.bindingInfo(unionid, new Reply(this) {
                @Override
                public void ok(JSONObject reply) throws JSONException {
                    // A reply without a data object opens the binding screen; that screen's
                    // RESULT_OK later comes back as REGISTER and finishes this one.
                    if (reply.optJSONObject("data") == null) {
                        // no phone bound to this WeChat account yet
                        register(2, "1");
                    } else {
                        // A bound account logs in straight away with the member found in data.
                        keep(reply.getJSONObject("data"));
                        finish();
                    }
                }
            });
        }
    }

    /** Keeps the member's login: token, account and id. */
    private void keep(JSONObject member) throws JSONException {
        // Each getString throws JSONException on a missing key; the write stops at that key, and
        // keys written before it stay stored.
        SpFile.putString("token", member.getString("token"));
        SpFile.putString("account", member.getString("account"));
        SpFile.putString("id", member.getString("id"));
    }
}
