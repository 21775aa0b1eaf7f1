// Stand-in for WeChat sign-in (the WeChat app and its OAuth service, an outside sign-in service
// that no Maven registry serves).
package com.tencent.mm.opensdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * WeChat's sign-in page: the person enters the WeChat identity to hand to the app (unionid,
 * nickname, head image URL) and confirms. Start it for a result: RESULT_OK carries the identity
 * as the extras "unionid", "nickname" and "headimgurl"; backing out cancels. The form's children
 * are, in order, the three fields and the confirm button.
 */
public class WeChatSignInActivity extends Activity {

    private EditText unionid;
    private EditText nickname;
    private EditText headimgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("微信登录");
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        unionid = field(form, "unionid");
        nickname = field(form, "微信昵称");
        headimgurl = field(form, "头像地址");
        Button confirm = new Button(this);
        confirm.setText("确认登录");
        confirm.setOnClickListener(v -> {
            // The typed identity comes back directly here; WeChat's real sign-in gives the app
            // only an authorization code, which must be exchanged through its OAuth service before
            // unionid, nickname and headimgurl are known.
            setResult(RESULT_OK, new Intent()
                    .putExtra("unionid", unionid.getText().toString().trim())
                    .putExtra("nickname", nickname.getText().toString().trim())
                    .putExtra("headimgurl", headimgurl.getText().toString().trim()));
            finish();
        });
        form.addView(confirm);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setSingleLine();
        form.addView(field);
        return field;
    }
}
