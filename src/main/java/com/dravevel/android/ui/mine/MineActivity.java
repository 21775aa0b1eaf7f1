/*
 * Loads the member's profile into the screen when it opens, and saves the edited name and nickname
 * through the update request. Both requests go through Reply, so the loading dialog closes when
 * each answer ends and a refusal shows the server's message. The password button only opens
 * UpdatePwdActivity.
 */
package com.dravevel.android.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's profile: head image and account, a name and nickname to change and save, and the
 * way to change the password.
 */
public class MineActivity extends BaseActivity {

    private EditText name;
    private EditText nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ((TextView) findViewById(R.id.include_title_tv)).setText("个人资料");
        name = findViewById(R.id.mine_name);
        nickname = findViewById(R.id.mine_nickname);
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        findViewById(R.id.mine_save).setOnClickListener(v -> save());
        findViewById(R.id.mine_update_pwd).setOnClickListener(v -> goToOtherClass(UpdatePwdActivity.class));
        // Reply.onFinished closes the dialog shown here once getUserInfo answers.
        loading();
        RequestData.getUserInfo(new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                JSONObject member = reply.getJSONObject("data");
                ((TextView) findViewById(R.id.mine_account)).setText(member.optString("account"));
                name.setText(member.optString("name"));
                nickname.setText(member.optString("nickname"));
                // glideManager is inherited from BaseActivity; GlideCircleTransform crops the head
                // to a circle, and mine_head_default shows while loading and on failure.
                glideManager.load(member.optString("head")).transform(new GlideCircleTransform(MineActivity.this))
                        .placeholder(R.mipmap.mine_head_default).error(R.mipmap.mine_head_default)
                        .into((ImageView) findViewById(R.id.mine_head));
            }
        });
    }

    private void save() {
        loading();
        RequestData.updateUserInfo(name.getText().toString().trim(), nickname.getText().toString().trim(), new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                // Only the name goes back into SpFile, taken from the server's reply, so other
                // readers of "name" see the stored value; the nickname is not kept locally.
                SpFile.putString("name", reply.getJSONObject("data").optString("name"));
                ShowToast.showText("保存成功");
            }
        });
    }
}
