/*
 * A single screen with a radio choice and a text field. The search button trims the text and stops
 * with a toast when it is empty. Otherwise it starts the result screen with the value and the
 * chosen mode. No format check is made on the value here.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

/**
 * Complaint search, opened from the complaint list's "搜索" menu: by phone number or by complaint
 * code. It opens ComplaintQueryResultActivity with CONTENT = the value typed and tag = "phone" or
 * "code".
 */
public class OnlinecomplaintActivity extends BaseActivity {

    /**
     * Only this button is read; whenever it is unchecked, the search counts as a code search.
     */
    private RadioButton rbtn_phone;
    private EditText edt_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_search);
        ((HeadView) findViewById(R.id.headView)).setTitle("投诉查询");
        rbtn_phone = (RadioButton) findViewById(R.id.rbtn_phone);
        edt_search = (EditText) findViewById(R.id.edt_search);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty.
                String value = edt_search.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(OnlinecomplaintActivity.this, "请输入手机号或投诉编码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(OnlinecomplaintActivity.this, ComplaintQueryResultActivity.class);
                intent.putExtra("CONTENT", value);
                intent.putExtra("tag", rbtn_phone.isChecked() ? "phone" : "code");
                startActivity(intent);
            }
        });
    }
}
