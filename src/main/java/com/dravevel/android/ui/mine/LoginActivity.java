/*
 * Sends the trimmed account and password to the login request and, on code 0, stores the member's
 * details in SpFile before closing. For any other code Reply shows the server's message, and it
 * closes the loading dialog in either case.
 */
package com.dravevel.android.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with account and password. On success it keeps what logout clears (token, account, id,
 * name, pwd and the head image) and closes; a refusal shows the server's message.
 */
public class LoginActivity extends BaseActivity {

    private EditText account;
    private EditText pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.include_title_tv)).setText("登录");
        account = findViewById(R.id.login_account);
        pwd = findViewById(R.id.login_pwd);
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        findViewById(R.id.login_sure).setOnClickListener(v -> login());
    }

    private void login() {
        // The password is read before the request so that the same trimmed value is stored after
        // success.
        final String password = pwd.getText().toString().trim();
        loading();
        RequestData.login(account.getText().toString().trim(), password, new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                // token, account and id are read with getString, so a reply missing one throws
                // into Reply's handler and the screen stays open; name and head use optString and
                // store "" when absent.
                JSONObject member = reply.getJSONObject("data");
                SpFile.putString("token", member.getString("token"));
                SpFile.putString("account", member.getString("account"));
                SpFile.putString("id", member.getString("id"));
                SpFile.putString("name", member.optString("name"));
                SpFile.putString("pwd", password);
                SpFile.putString(Constant.WECHAT_HEADIMGURL, member.optString("head"));
                // finish() runs only after every value is stored.
                finish();
            }
        });
    }
}
