/*
 * Shows one stored message (title, time, text and an optional picture) fetched by the id passed in
 * the starting Intent. onCreate binds the views and then calls initView, which starts getData.
 * getData shows a loading dialog, requests the message and fills the views when the reply reports
 * success. The parsed message is kept in a field so that a tap on the picture can open a
 * full-screen viewer with every picture link. The dialog is created once by loading and closed by
 * dismiss when the request finishes.
 */
package com.dravevel.android.ui.mine.online;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.MessageDetail;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.msg_detail_title)
    TextView msgDetailTitle;
    @Bind(R.id.msg_detail_time)
    TextView msgDetailTime;
    @Bind(R.id.msg_detail_content)
    TextView msgDetailContent;
    @Bind(R.id.msg_detail_img)
    ImageView msgDetailImg;
    @Bind(R.id.msg_detail_img_num)
    TextView msgDetailImgNum;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.msg_detail_img_fl)
    FrameLayout msgDetailImgFl;
    /**
     * Read from the "id" extra in initView and sent to the request. If the extra is absent, it is
     * null.
     */
    private String id;
    /**
     * Stays null until a reply with a non-empty "credentials" array arrives. onViewClicked checks
     * it before opening the viewer.
     */
    private MessageDetail messageDetail = null;
    /**
     * Created lazily on the first loading call and reused after that, so dismiss depends on
     * loading having run first.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        includeTitleTv.setText("留言详情");
        getData();  //获取数据
    }

    /**
     * 获取数据
     */
    public void getData() {
        loading("");
        // Returning false from onCache means a cached copy never fills the screen. Only onSuccess
        // writes to the views.
        RequestData.getMsgDetail(id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 0 counts as success. With any other code the views keep their
                    // layout defaults.
                    if (jsonObject.getInt("code") == 0) {
                        if (Utils.isnotNull(jsonObject.getJSONObject("data"))) {
                            JSONObject json = jsonObject.getJSONObject("data");
                            msgDetailTitle.setText(json.getString("title"));
                            msgDetailTime.setText(json.getString("createTime"));
                            msgDetailContent.setText(json.getString("content"));
                            // messageDetail is parsed only when "credentials" holds a link.
                            // Otherwise it stays null, the picture frame is hidden, and tapping
                            // the picture does nothing.
                            if (Utils.isnotNull(json.getString("credentials")) && json.getJSONArray("credentials").length() > 0) {
                                Gson gson = new Gson();
                                // The whole "data" object is parsed a second time into
                                // MessageDetail so that the picture list is available as strings.
                                messageDetail = gson.fromJson(jsonObject.getString("data"), MessageDetail.class);
                                // Only the first link is shown. A link ending in ".gif" goes to
                                // Universal Image Loader with memory and disk caching, and any
                                // other link goes to Glide. Both show banner_default if loading
                                // fails, and Glide also shows it while loading.
                                if (messageDetail.getCredentials().get(0).endsWith(".gif")) {
                                    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnFail(com.dravevel.guide.R.mipmap.banner_default)
                                            .cacheInMemory(true).cacheOnDisk(true).build();
                                    ImageLoader.getInstance().displayImage(messageDetail.getCredentials().get(0), msgDetailImg, imageOptions, null);
                                } else{
                                    Glide.with(MessageDetailActivity.this)
                                            .load(messageDetail.getCredentials().get(0))
                                            .error(com.dravevel.guide.R.mipmap.banner_default)
                                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                            .into(msgDetailImg);
                                }
                                // Shows the total picture count. For example, a "credentials"
                                // array of three links shows "3" over the first picture.
                                msgDetailImgNum.setText(messageDetail.getCredentials().size() + "");
                                msgDetailImgFl.setVisibility(View.VISIBLE);
                            } else {
                                msgDetailImgFl.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel alike, so the loading dialog
                // closes on every path even though onError and onCancelled do nothing.
                dismiss();
            }
        });
    }

    @OnClick({R.id.include_title_ib_left, R.id.msg_detail_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.msg_detail_img:
                Log.e("点击");
                // This guard stops a tap from doing anything when no pictures were loaded or the
                // request failed.
                if (messageDetail != null && messageDetail.getCredentials().size() > 0) {
                    Intent intent = new Intent(MessageDetailActivity.this, PicturePageActivity.class);
                    // The viewer always opens at index 0 and gets the whole credentials list to
                    // page through.
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("imgList", (ArrayList<String>) messageDetail.getCredentials());
                    goToOtherClass(intent);
                }
                break;
        }
    }

    /**
     * Loading
     *
     * @param msg
     */
    public void loading(String msg) {
        // The message is used only when the dialog is first built. Later calls reshow the same
        // dialog with its first text, and an empty msg gives "数据加载中".
        if (null == alertDialog) {
            alertDialog = ShowDialog.getDialog(this, Utils.isnotNull(msg) ? msg : "数据加载中").create();
        }
        alertDialog.show();
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        // Calling this before loading would fail, because alertDialog is still null.
        alertDialog.dismiss();
    }
}
