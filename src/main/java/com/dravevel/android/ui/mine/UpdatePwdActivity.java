/*
 * Lets a user change their password. When save is tapped, the three password fields are read and
 * checked in a fixed order; if they pass, the old and new values are sent to the server while a
 * loading dialog is shown. A reply with code 0 clears the stored password and token, opens a login
 * screen and closes this one. The show toggle flips its label's selected state and switches all
 * three fields between masked and plain text together. loading and dismiss share the single
 * alertDialog field.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;
import com.dravevel.xian.XiAnLoginActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdActivity extends BaseActivity {

    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.update_pwd_old)
    EditText updatePwdOld;
    @Bind(R.id.update_pwd_new)
    EditText updatePwdNew;
    @Bind(R.id.update_pwd_renew)
    EditText updatePwdRenew;
    @Bind(R.id.update_pwd_show)
    TextView updatePwdShow;
    @Bind(R.id.update_pwd_save)
    TextView updatePwdSave;
    @Bind(R.id.activity_update_pwd)
    LinearLayout activityUpdatePwd;

    /**
     * Trimmed copies of the three inputs, overwritten on every save tap.
     */
    private String oldPwd = "";
    private String newPwd = "";
    private String renewPwd = "";
    /**
     * Created on the first loading call and reused afterwards, so the tip passed to later calls is
     * ignored.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);

        initView();
    }
    public void initView(){
        includeTitleTv.setText("修改密码");
    }
    @OnClick({R.id.include_title_ib_left, R.id.update_pwd_show, R.id.update_pwd_save})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.update_pwd_show:
                // The selected state decides the mode: it is toggled first, then read back to
                // choose plain text (selected) or masked text for all three fields.
                updatePwdShow.setSelected(!updatePwdShow.isSelected());
                if (updatePwdShow.isSelected()){
                    updatePwdOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    updatePwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    updatePwdRenew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    updatePwdOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    updatePwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    updatePwdRenew.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;
            case R.id.update_pwd_save:
                // Because of trim(), leading and trailing spaces neither count toward the length
                // checks nor get sent.
                oldPwd = updatePwdOld.getText().toString().trim();
                newPwd = updatePwdNew.getText().toString().trim();
                renewPwd = updatePwdRenew.getText().toString().trim();
                // Checks run in order and only the first failure is shown: empty fields, then any
                // value under 6 characters, then a mismatch. For example, old "12345" with new
                // "abcdef" and confirmation "abcdeg" reports the short old password, not the
                // mismatch.
                if (!Utils.isnotNull(oldPwd)) {
                    ShowToast.showText("请输入原始密码");
                } else if (!Utils.isnotNull(newPwd)) {
                    ShowToast.showText("请设置新密码");
                } else if (!Utils.isnotNull(renewPwd)) {
                    ShowToast.showText("请再次输入新密码");
                } else if (oldPwd.length() < 6) {
                    ShowToast.showText("请输入不小于6位的原始密码");
                } else if (newPwd.length() < 6) {
                    ShowToast.showText("请设置不小于6位的新密码");
                } else if (renewPwd.length() < 6) {
                    ShowToast.showText("请再次输入不小于6位的新密码");
                } else if (!newPwd.equals(renewPwd)) {
                    ShowToast.showText("两次输入密码不一致，请重新输入");
                    // On a mismatch only the confirmation field is cleared; the new password
                    // stays.
                    updatePwdRenew.setText("");
                }else {
                    // The dialog shown here is hidden again through dismiss() in the listener's
                    // finish callback.
                    loading("数据保存中~");
                    try {
                        RequestData.updatePwd(oldPwd, newPwd, new RequestService.HttpResponseListener() {
                            @Override
                            public void onResult(String result) {
                                Log.e(result);
                                try {
                                    JSONObject object = new JSONObject(result);
                                    ShowToast.showText(object.getString("message"));
                                    // The server's message is shown whatever the code; only code 0
                                    // goes on to log the user out.
                                    if (object.getInt("code") == 0) {
                                        //重置退出登录
                                        SpFile.putString("pwd", "");
                                        SpFile.putString("token", "");
                                        // The site code decides which login screen comes next. The
                                        // constant is the receiver of equals, so a null SITECODE
                                        // leads to LoginActivity.
                                        if ("xazxwApp".equals(Config.SITECODE)) {
                                            goToOtherClass(XiAnLoginActivity.class);
                                        } else {
                                            goToOtherClass(LoginActivity.class);
                                        }
                                        // The qualifier is needed because a plain finish() inside
                                        // the listener would call the listener's own finish, which
                                        // only dismisses the dialog.
                                        UpdatePwdActivity.this.finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                Log.e(e.toString());
                            }

                            @Override
                            public void finish() {
                                dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, and uses a default tip when Utils.isnotNull rejects the one given.
     */
    public void loading(String tip){
        if(alertDialog==null){
            if (!Utils.isnotNull(tip)){
                tip = "数据加载中";
            }
            alertDialog = ShowDialog.getDialog(this, tip).create();
        }
        alertDialog.show();
    }
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }
}
