/*
 * Edits one block of text and returns it to the calling screen. onCreate fills the field from a
 * TravelsContentBean passed under "BEAN", if there is one. The title-bar menu sends back the
 * field's text under "CONTENT" with RESPONSE_CONTENT and closes the screen.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.utils.EmojiFilter;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

/**
 * 游记编辑界面
 */

public class TravelsAddContentActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.edit_text)
    EditText editText;
    /**
     * Custom result code, not RESULT_OK, set when the menu returns the text.
     */
    public static final int RESPONSE_CONTENT = 10002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_add_content);
        ButterKnife.bind(this);
        headView.setTitle("\u6dfb\u52a0\u6587\u5b57");
        headView.setMenuText("\u5b8c\u6210");
        headView.setMenuShown(true);
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                String value = editText.getText().toString();
                // Reuses the starting intent, so "BEAN" and any other extras go back along with
                // "CONTENT".
                Intent intent = getIntent();
                intent.putExtra("CONTENT",value);
                setResult(RESPONSE_CONTENT,intent);
                finish();
            }
        });
        // Set before the prefill below, so the EmojiFilter also runs over the text taken from the
        // bean.
        editText.setFilters(new InputFilter[]{new EmojiFilter()});
        TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
        // With no bean the field starts empty, and the menu returns whatever is typed.
        if (bean!=null){
            editText.setText(bean.getText());
        }
    }
}
