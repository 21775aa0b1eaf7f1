/*
 * Collects a feedback opinion: a chosen type, text with a live count of the 500 characters left, a
 * contact phone and images picked through AlbumActivity. Image results come back in
 * onActivityResult and are written into the grid adapter. onclick_submit sends the adapter's list
 * together with the text fields once its checks pass, and a successful reply closes the screen.
 */
package com.dravevel.android.ui.guide.opinion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.opinion.OpinionAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.utils.annotation.ViewToast;
import com.dravevel.android.utils.annotation.ViewToastInject;
import com.dravevel.android.view.FullyGridLayoutManager;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OpinionActivity extends BaseActivity {
    @Bind(R.id.edt_content)
    @ViewToast(emptyToast = "请输入内容", id = R.id.edt_content, order = 0)
    EditText edt_content;
    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.txt_count)
    TextView txt_count;
    private OpinionAdapter adapter;

    //分别对应roudiobutton的value值   类型
    private int type = 1;

    @Bind(R.id.edt_phone)
    @ViewToast(emptyToast = "请输入手机号",
            id = R.id.edt_phone,
            order = 1,
            regex = "(\\+\\d+)?1[0-9]\\d{9}$",
            regexToast = "手机号码格式不正确，请重新输入")
    EditText edt_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);

        headView.setTitle("意见征集");

        adapter = new OpinionAdapter(this);
        // Four columns; GrideItemDecoration below is built with the same count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Seeds the grid with one empty-string entry before any image has been chosen.
        adapter.add("");

        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.addItemDecoration(itemDecoration);


        edt_content.addTextChangedListener(new MyTextWatcher(txt_count, 500, edt_content));
    }

    public class MyTextWatcher implements TextWatcher {
        public TextView countView;
        public int limit;
        private EditText editText;

        public MyTextWatcher(TextView countView, int limit, EditText editText) {
            this.countView = countView;
            this.limit = limit;
            this.editText = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Length comes from the field's whole current text; an empty field counts as 0.
            String str = editText.getText().toString();
            int len = 0;
            if (!TextUtils.isEmpty(str)) {
                len = str.length();
            }

            // Shows the limit minus the length, e.g. 500 - 12 = 488 characters left.
            countView.setText("还可以输入" + (this.limit - len) + "个字");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1010:
                if (resultCode == AlbumActivity.RESPONSE_ALBUM && null != data) {

                    // ID is the grid slot to fill, defaulting to 0; array is a JSON list of picked
                    // images, and TAG_ADD says whether to insert or overwrite.
                    int postion = data.getIntExtra("ID", 0);

                    String value = data.getStringExtra("array");

                    boolean isAdd = data.getBooleanExtra("TAG_ADD", false);

                    if (!TextUtils.isEmpty(value)) {
                        Gson gson = new Gson();
                        List<SingleImageModel> list = gson.fromJson(value, new TypeToken<List<SingleImageModel>>() {
                        }.getType());

                        // This break leaves the whole switch, so an empty or null list also skips
                        // the BEAN step below.
                        if (null == list || list.isEmpty()) {
                            break;
                        }
                        for (SingleImageModel model : list) {
                            if (isAdd) {
                                // Insert mode passes the same slot for every image.
                                adapter.add(model.path, postion);
                            } else {
                                // Overwrite mode fills consecutive slots: with ID 2 and three
                                // images, slots 2, 3 and 4 are replaced, and postion ends at 5.
                                adapter.set(model.path, postion++);
                            }
                        }
                    }

                    // A single image may also arrive as a serialized BEAN; in overwrite mode it
                    // uses postion as the loop left it, e.g. 5 in that example.
                    SingleImageModel imageModel = (SingleImageModel) data.getSerializableExtra("BEAN");
                    if (null != imageModel && !TextUtils.isEmpty(imageModel.path)) {
                        if (isAdd)
                            adapter.add(imageModel.path, postion);
                        else
                            adapter.set(imageModel.path, postion);
                    }
                }
                break;
        }

    }


    @OnClick(R.id.rbtn_icon1)
    public void onclick_icon1(View view) {
        type = 1;
    }

    @OnClick(R.id.rbtn_icon2)
    public void onclick_icon2(View view) {

        type = 2;
    }

    @OnClick(R.id.rbtn_icon3)
    public void onclick_icon3(View view) {

        type = 3;
    }

    @OnClick(R.id.rbtn_icon4)
    public void onclick_icon4(View view) {
        type = 4;

    }

    @OnClick(R.id.btn_submit)
    public void onclick_submit(View view) {

        if (type <= 0) {
            Toast.makeText(this, "请选择意见类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // The image check runs before the field checks, so with no image the user sees only this
        // toast.
        if (adapter.hasDataCount() <= 0) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
            return;
        }


        // The request is sent only when ViewToastInject.check(this) returns true; type travels as
        // its decimal string, e.g. 3 becomes "3", and the images are the adapter's current list.
        if (ViewToastInject.check(this)) {

            String content = edt_content.getText().toString();
            String phone = edt_phone.getText().toString();
            String token = SpFile.getString("token");

            RequestData.addOpinion(this,
                    token,
                    phone,
                    content,
                    type + "",
                    adapter.getList(),
                    new HttpCallBack(this) {
                        @Override
                        public void success(HttpResultBean bean) {
                            // On success the user gets a toast and the screen closes; nothing here
                            // handles other outcomes.
                            Toast.makeText(OpinionActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                            finish();

                        }
                    });

        }
    }

}
