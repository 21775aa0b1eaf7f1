/*
 * Edits one photo of a travel note passed in as the "BEAN" extra. The picture can be cleared or
 * replaced through AlbumActivity, and the finish button returns the bean under
 * RESPONSE_UPDATE_IMG. Alongside this, onCreate starts a location request whose results reach
 * MyHandler, which shows the address and stores the district in a field. onresult copies that
 * district into the bean, so the returned value depends on whether a location arrived before
 * finish; if none did, it is null.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.mapview.impl.GaoDeMapManager;
import com.dravevel.common.hubei.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

public class TravelsUpdateImgActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(com.dravevel.guide.R.id.view_pic)
    SimpleDraweeView view_pic;

    public final static int REQUEST_IMAGE = 1002;
    public static final int RESPONSE_UPDATE_IMG = 10004;

    private TravelsContentBean bean;
    @Bind(R.id.txt_address)
    TextView txt_address;
    private MyHandler handler = new MyHandler(this);
    private GaoDeMapManager mapManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_update_img);
        ButterKnife.bind(this);
        headView.setTitle("编辑照片");
        headView.setMenuText("完成");
        headView.setMenuShown(true);
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                onresult();
            }
        });

        bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
        if (bean != null) {
            String path = bean.getImg().startsWith("http") ? bean.getImg() : "file://" + bean.getImg();
            view_pic.setImageURI(path);
        }

        // startLocation is given the handler, whose handleMessage reads each delivered msg.obj as
        // an AMapLocation.
        mapManager = new GaoDeMapManager(null);
        mapManager.startLocation(this,handler);

    }


    @OnClick(R.id.txt_delete)
    public void onclick_delete(View view) {
        if (bean != null) {
            bean.setImg("");
            view_pic.setImageURI("file://" + bean.getImg());
        }
    }

    @OnClick(R.id.txt_reset)
    public void onclick_reset(View view) {
        // The "ID" extra from the launching intent (0 if absent) is forwarded to AlbumActivity
        // with TAG_ALBUM_SINGLE and TAG_ADD set to true. The pick comes back through
        // onActivityResult under REQUEST_IMAGE.
        int id = getIntent().getIntExtra("ID", 0);

        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TAG_ALBUM_SINGLE", true);
        intent.putExtra("TAG_ADD",true);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == AlbumActivity.RESPONSE_ALBUM) {

                    if (data != null) {
                        SingleImageModel model = (SingleImageModel) data.getSerializableExtra("BEAN");
                        if (model != null && bean != null) {
                            bean.setImg(model.path);
                            view_pic.setImageURI("file://" + model.path);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private String district;
    /**
     * The launching intent is reused as the result, so its other extras go back too, with "BEAN"
     * overwritten by the edited bean, which is null if none was passed in.
     */
    private void onresult()
    {
        Intent intent = getIntent();
        if(bean!=null){
            bean.setImgAdr(district);
        }
        intent.putExtra("BEAN",bean);
        setResult(RESPONSE_UPDATE_IMG,intent);
        finish();
    }


    public static class MyHandler extends Handler {
        /**
         * A weak reference lets a location message that arrives after the screen is gone find it
         * absent instead of keeping it alive.
         */
        private WeakReference<TravelsUpdateImgActivity> activity;

        public MyHandler(TravelsUpdateImgActivity activity) {
            this.activity = new WeakReference<TravelsUpdateImgActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity.get() != null) {
                AMapLocation location = (AMapLocation) msg.obj;
                if (location != null) {
                    String address = location.getProvince() +
                            location.getCity() +
                            location.getDistrict() +
                            location.getStreet() ;

                    // A null part becomes the text "null" when concatenated. Such an address is
                    // not shown, and the previous text stays.
                    if (!TextUtils.isEmpty(address) && !address.contains("null")) {
                        activity.get().txt_address.setText(address);
                    }

                    // The district is stored even when the address was skipped, and each later
                    // location overwrites it.
                    activity.get().district = location.getDistrict();
                }
            }

        }
    }
}
