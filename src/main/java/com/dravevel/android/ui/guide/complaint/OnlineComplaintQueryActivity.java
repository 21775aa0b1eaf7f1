/*
 * Acts as the gate in front of the complaint list. The user enters a phone number and must tick
 * the agreement box, then is sent to MyComplaintActivity with that number as "PHONE". When
 * TabMineActivity.isLogin is true at creation, the SMS code row is hidden and submit opens the
 * list directly. Otherwise submit first sends the entered code to checkMsg and opens the list only
 * if the parsed response code is 0. Validation runs through ViewToastInject.check, which is given
 * the activity; within this class only edt_phone carries @ViewToast.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.TabMineActivity;
import com.dravevel.android.utils.annotation.ViewToast;
import com.dravevel.android.utils.annotation.ViewToastInject;
import com.dravevel.android.view.AuthenButton;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

public class OnlineComplaintQueryActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;

    @Bind(R.id.edt_phone)
    @ViewToast(order = 0, id = R.id.edt_phone, regex = "(\\+\\d+)?1[0-9]\\d{9}$", emptyToast = "手机号码不能为空", regexToast = "手机号码格式不正确，请重新输入")
    EditText edt_phone;

    @Bind(R.id.ll_authenCode)
    LinearLayout ll_authenCode;
    @Bind(R.id.edt_phoneCode)
    EditText edt_phoneCode;
    @Bind(R.id.btn_sendCode)
    AuthenButton btn_sendCode;

    @Bind(R.id.chb_agree)
    CheckBox chb_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaintquery);
        ButterKnife.bind(this);
        headView.setTitle("在线投诉");
        // The visibility set here is what submit tests to choose between the direct path and the
        // code-checked path.
        ll_authenCode.setVisibility(TabMineActivity.isLogin ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.btn_sendCode)
    public void onclick_sendCode(View view) {
        if (ViewToastInject.check(this)) {
            // The key "_complaintValidate" must match the one passed to checkMsg on submit.
            btn_sendCode.start(edt_phone.getText().toString(), "_complaintValidate");
        }
    }

    @OnClick(R.id.btn_submit)
    public void onclick_submit(View view) {
        if (ViewToastInject.check(this)) {

            if (!chb_agree.isChecked()) {
                Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
            } else {

                // GONE means the row was hidden at creation for a logged-in user, so no code is
                // checked.
                if (ll_authenCode.getVisibility() == View.GONE) {
                    Intent intent = new Intent(this, MyComplaintActivity.class);
                    intent.putExtra("PHONE", edt_phone.getText().toString());
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(edt_phoneCode.getText().toString())) {
                        Toast.makeText(this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        RequestData.checkMsg(edt_phone.getText().toString(), "_complaintValidate", edt_phoneCode.getText().toString(), new HttpCallBack<String>(this) {

                            // Left empty because the result is handled in onSuccess, which parses
                            // the raw response itself.
                            @Override
                            public void success(HttpResultBean<String> bean) {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                // The response is parsed into the raw HttpResultBean class, and
                                // only its code and message are read. Code 0 opens the list with
                                // the phone, and any other code shows the server's message.
                                HttpResultBean<String> b = gson.fromJson(result, HttpResultBean.class);
                                if (b.getCode() == 0) {
                                    Intent intent = new Intent(OnlineComplaintQueryActivity.this, MyComplaintActivity.class);
                                    intent.putExtra("PHONE", edt_phone.getText().toString());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(OnlineComplaintQueryActivity.this, b.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops what btn_sendCode.start began once the screen is no longer visible.
        btn_sendCode.stop();
    }
}
