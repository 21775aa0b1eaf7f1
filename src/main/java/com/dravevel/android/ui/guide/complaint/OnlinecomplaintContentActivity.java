/*
 * Collects an online complaint: name, sex, target unit, title, content, the chk_open flag and a
 * grid of attached images. It hands these on as a ComplaintSubmitBean to
 * OnlineComplaintSubmitActivity. onCreate binds the views, seeds the image grid and attaches
 * character counters. onclick_next runs the ViewToast checks, builds the bean and starts the
 * submit screen for a result. onActivityResult either updates image slots from album results or,
 * when the submit screen returns its RESPONSE_CODE, relays this screen's RESPONSE_CODE to the
 * caller and finishes. The header back button and the hardware back key both go through a
 * confirmation dialog before leaving.
 */
package com.dravevel.android.ui.guide.complaint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.complaint.OnlinecomplaintContentAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.complaint.ComplaintSubmitBean;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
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

public class OnlinecomplaintContentActivity extends BaseActivity {

    /**
     * Request code for the submit screen, matched in onActivityResult to recognise its reply.
     */
    private static final int REQUEST_CODE = 1020;
    public static final int RESPONSE_CODE = 10022;

    @Bind(R.id.headView)
    HeadView headView;

    /**
     * ViewToast gives each of the five required inputs (name, sex, unit, title, content) an
     * empty-input message and an order value from 0 to 4.
     */
    @Bind(R.id.edt_name)
    @ViewToast(emptyToast = "请输入姓名", order = 0, id = R.id.edt_name)
    EditText edt_name;

    @Bind(R.id.txt_sex)
    @ViewToast(emptyToast = "请输入性别", order = 1, id = R.id.txt_sex)
    TextView txt_sex;

    @Bind(R.id.edt_to_comlpaint)
    @ViewToast(emptyToast = "请输入单位完整有效名称", order = 2, id = R.id.edt_to_comlpaint)
    EditText edt_to_comlpaint;

    @Bind(R.id.edt_title)
    @ViewToast(emptyToast = "请输入标题", order = 3, id = R.id.edt_title)
    EditText edt_title;

    @Bind(R.id.txt_title_count)
    TextView txt_title_count;

    @Bind(R.id.edt_content)
    @ViewToast(emptyToast = "请输入内容", order = 4, id = R.id.edt_content)
    EditText edt_content;

    @Bind(R.id.txt_content_count)
    TextView txt_content_count;

    @Bind(R.id.chk_open)
    CheckBox chk_open;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the attached image paths; album results edit it, and its list becomes the bean's
     * credentials on submit.
     */
    private OnlinecomplaintContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaint_content);
        ButterKnife.bind(this);

        headView.setTitle("在线投诉");
        headView.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View view) {
                back();
            }
        });
        // The open checkbox starts checked, so setOpen receives true unless the user clears it.
        chk_open.setChecked(true);

        adapter = new OnlinecomplaintContentAdapter(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Seeds the adapter with one empty-string entry before any image is chosen.
        adapter.add("");
        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.addItemDecoration(itemDecoration);

        // Title and content counters use limits of 40 and 500; the watcher only shows the limit in
        // its text and does not cut input.
        edt_title.addTextChangedListener(new MyTextWatcher(txt_title_count, 40, edt_title));
        edt_content.addTextChangedListener(new MyTextWatcher(txt_content_count, 500, edt_content));
    }

    @OnClick(R.id.txt_sex)
    public void onclick_sex(View view) {
        final String[] items = {"男", "女"};
        // A checkedItem of -1 opens the dialog with nothing preselected, even if txt_sex already
        // holds a choice; picking an item writes it to txt_sex and dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择性别").setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txt_sex.setText(items[which]);
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @OnClick(R.id.btn_next)
    public void onclick_next(View view) {
        if (ViewToastInject.check(this)) {
            ComplaintSubmitBean bean = new ComplaintSubmitBean();
            bean.setTitle(edt_title.getText().toString());
            bean.setName(edt_name.getText().toString());
            // Sex is encoded as 1 when txt_sex holds 男 and as 0 for any other text.
            bean.setSex(("男".equals(txt_sex.getText()) ? 1 : 0));
            bean.setUnit(edt_to_comlpaint.getText().toString());
            bean.setReason(edt_content.getText().toString());
            bean.setOpen(chk_open.isChecked());
            bean.setCredentials(adapter.getList());
            // PHONE comes from the Intent that started this activity; getStringExtra gives null if
            // the caller did not supply it.
            bean.setPhone(getIntent().getStringExtra("PHONE"));

            Intent intent = new Intent(this, OnlineComplaintSubmitActivity.class);
            intent.putExtra("BEAN", bean);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public class MyTextWatcher implements TextWatcher {

        private EditText editText;
        public TextView countView;
        public int limit;

        public MyTextWatcher(TextView countView, int limit, EditText editText) {
            this.countView = countView;
            this.limit = limit;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Reads the bound EditText rather than s; e.g. 12 characters in the title shows "12 / 40".
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int len = 0;
            String value = editText.getText().toString();
            // An empty value keeps len at 0, so a cleared title shows "0 / 40".
            if (!TextUtils.isEmpty(value)) {
                len = value.length();
            }
            countView.setText(len + " / " + this.limit);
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
                // Album results are used only when the result code is AlbumActivity.RESPONSE_ALBUM
                // and data is present; ID gives the starting slot and defaults to 0.
                if (resultCode == AlbumActivity.RESPONSE_ALBUM && data != null) {
                    int postion = data.getIntExtra("ID", 0);

                    String value = data.getStringExtra("array");
                    boolean isAdd = data.getBooleanExtra("TAG_ADD", false);
                    if (!TextUtils.isEmpty(value)) {
                        Gson gson = new Gson();
                        // array is a JSON list of SingleImageModel parsed with Gson; a null or
                        // empty list breaks out of the switch, which also skips the single BEAN
                        // image below.
                        List<SingleImageModel> list = gson.fromJson(value, new TypeToken<List<SingleImageModel>>() {
                        }.getType());
                        if (list == null || list.isEmpty()) {
                            break;
                        }
                        for (SingleImageModel model : list) {
                            // With TAG_ADD each path is added at the same postion value. Otherwise
                            // postion is incremented after each set, so three images with ID 2
                            // replace slots 2, 3 and 4.
                            if (isAdd) {
                                adapter.add(model.path, postion);
                            } else {
                                adapter.set(model.path, postion++);
                            }
                        }
                    }

                    // The single BEAN image is applied at postion as it stands after any list
                    // handling, so in set mode it lands just after the last replaced slot.
                    SingleImageModel imageModel = (SingleImageModel) data.getSerializableExtra("BEAN");
                    if (imageModel != null && !TextUtils.isEmpty(imageModel.path)) {
                        if (isAdd) {
                            adapter.add(imageModel.path, postion);
                        } else {
                            adapter.set(imageModel.path, postion);
                        }
                    }
                }
                break;
            case REQUEST_CODE:
                // When the submit screen returns its RESPONSE_CODE, this form passes its own
                // RESPONSE_CODE to its caller and closes; any other result leaves the form open.
                if (resultCode == OnlineComplaintSubmitActivity.RESPONSE_CODE) {
                    setResult(RESPONSE_CODE);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to the same confirmation as the header button;
        // other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键时的操作
            back();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the 确定 button finishes the activity; 关闭 has an empty handler, so it just lets the
     * dialog close and the form stays.
     */
    private void back() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(OnlinecomplaintContentActivity.this, R.style.dialog);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("您要离开此页面吗?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

}
