/*
 * Train ticket search screen: the user gives a departure and arrival station name and a travel
 * date, and submitting turns each name into a station code and requests the train list for that
 * date and pair. On creation it shows today's date, then requests the station list used for code
 * lookups and the banner images. The chosen date is kept as a Date in txt_date's tag, written by
 * onCreate and the date dialog and read by request. A successful train list response opens
 * TrainSelectTimeActivity with the list, both codes, a title and the date.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.dialog.TimeSelectDialog;
import com.dravevel.android.entity.guide.travels.StationBean;
import com.dravevel.android.entity.guide.travels.TrainBannerBean;
import com.dravevel.android.entity.guide.travels.TrainListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.utils.annotation.ViewToast;
import com.dravevel.android.utils.annotation.ViewToastInject;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnLoadImageListener;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrainticketsActivity extends BaseActivity {
    @Bind(R.id.view_banner)
    MyIndexBanner view_banner;
    @Bind(R.id.edt_fromAdr)
    @ViewToast(id = R.id.edt_fromAdr,order = 0,emptyToast = "请选择出发地")
    EditText edt_fromAdr;
    @Bind(R.id.edt_toAdr)
    @ViewToast(id = R.id.edt_toAdr,order = 1,emptyToast = "请选择目的地")
    EditText edt_toAdr;
    @Bind(R.id.txt_date)
    @ViewToast(id = R.id.txt_date,order = 2,emptyToast = "请选择出发日期")
    TextView txt_date;
    @Bind(R.id.txt_week)
    TextView txt_week;

    /**
     * Banner picture URLs from every banner entry, in response order; the whole list is handed to
     * the banner.
     */
    public List<String> imgs=new ArrayList<>();
    private final String FROM_HINT = "出发地";
    private final String TO_HINT = "到达地";

    /**
     * Station name and code pairs; empty until the getCode request succeeds, so lookups made
     * earlier find nothing.
     */
    private List<StationBean.Station> stations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traintickets);
        ButterKnife.bind(this);
        view_banner.setBannerStyle(1);
        Calendar cal = Calendar.getInstance();
        // MONTH is zero-based, hence the +1: a day in March gives MONTH 2, shown as 3.
        txt_date.setText(cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日");
        // The tag holds the selected Date; request formats it as yyyy-MM-dd, while the label text
        // is for display only.
        txt_date.setTag(cal.getTime());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and keys weekMap. The day difference
        // from today keys todyMap, and a label found there is appended in parentheses; otherwise
        // nothing is appended.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        int tempDays = TimerUtils.getDaydifference(cal.getTime());
        String daysValue = TimerUtils.todyMap.get(tempDays);
        String result = "";
        if (!TextUtils.isEmpty(daysValue)) {
            result = "(" + daysValue + ")";
        }
        txt_week.setText(TimerUtils.weekMap.get(week) + result);
        // The station list is fetched here so names can be resolved to codes at submit time.
        getCode();
        getbanner();
    }

    /**
     * 出发地和目的地互换
     */
    @OnClick(R.id.img_change)
    public void onclick_change(View v) {
        // Swaps the two typed texts through a temporary copy of the departure text.
        String tempValue = edt_fromAdr.getText().toString();
        edt_fromAdr.setText(edt_toAdr.getText().toString());
        edt_toAdr.setText(tempValue);
        String hint = edt_fromAdr.getHint().toString();
        edt_fromAdr.setHint(edt_fromAdr.getHint().toString());
        edt_fromAdr.setHint(hint);
        String tempHint = edt_fromAdr.getHint().toString();
        if (FROM_HINT.equals(tempHint)) {
            edt_fromAdr.setHint(FROM_HINT);
        }
        String tempEndHint = edt_fromAdr.getHint().toString();
        if (TO_HINT.equals(tempEndHint)) {
            edt_fromAdr.setHint(TO_HINT);
        }
    }

    /**
     * 选择日期
     */
    @OnClick(R.id.ll_date)
    public void onclick_chooseDate(View v) {
        TimeSelectDialog.Builder builder=new TimeSelectDialog.Builder(this);
        builder.setListener(new TimeSelectDialog.OnTimeSelectListener() {
            @Override
            public void select(Date date) {
                // A null date from the dialog leaves the label, week text and tag unchanged.
                if(date!=null){
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Same formatting as onCreate, so label, week text and tag describe the newly
                    // picked date.
                    txt_date.setText(cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日");
                    txt_date.setTag(date);
                    int week = cal.get(Calendar.DAY_OF_WEEK);
                    int tempDays = TimerUtils.getDaydifference(date);
                    String daysValue = TimerUtils.todyMap.get(tempDays);
                    String result = "";
                    if (!TextUtils.isEmpty(daysValue)) {
                        result = "(" + daysValue + ")";
                    }
                    txt_week.setText(TimerUtils.weekMap.get(week) + result);
                }
            }
        });
        TimeSelectDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * 返回
     */
    @OnClick(R.id.img_back)
    public void onclick_back(View v) {
        finish();
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_submit)
    public void onclick_submit(View v) {
        request();
    }

    /**
     * 请求数据
     */
    private void request() {
        // Goes on only when ViewToastInject.check returns true for this activity; the three
        // annotated fields declare an order and an empty-field message for it.
        if (ViewToastInject.check(this)) {
            if (txt_date.getTag() == null) {
                Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
            } else {
                final Date date = (Date) txt_date.getTag();
                final String dateValue = TimerUtils.format(date, "yyyy-MM-dd");
                // Codes come from the exact typed text; a name missing from stations gives an
                // empty code and a toast instead of a request.
                final String fromCode = getStationCode(edt_fromAdr.getText().toString());
                final String endCode = getStationCode(edt_toAdr.getText().toString());
                if (TextUtils.isEmpty(fromCode)) {
                    Toast.makeText(TrainticketsActivity.this, "没有查询到出发站点简写", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(endCode)){
                    Toast.makeText(TrainticketsActivity.this, "没有查询到到达站点简写", Toast.LENGTH_SHORT).show();
                }else{
                    // The final locals are captured by the callback, so the next screen receives
                    // the same date and codes that were requested; the title, by contrast, is read
                    // from the fields when the response arrives.
                    RequestData.getTrainList(dateValue, fromCode, endCode, new HttpCallBack<TrainListBean>(TrainListBean.class, this) {
                        @Override
                        public void success(HttpResultBean<TrainListBean> result) {
                            TrainListBean bean = result.getData();
                            // A response without a data object does nothing and shows no message.
                            if (bean != null) {
                                Intent intent = new Intent(TrainticketsActivity.this, TrainSelectTimeActivity.class);
                                intent.putExtra("BEAN", bean);
                                intent.putExtra("LOCATION1", fromCode);
                                intent.putExtra("LOCATION2", endCode);
                                intent.putExtra("TITLE", edt_fromAdr.getText().toString() + "-" + edt_toAdr.getText().toString());
                                intent.putExtra("tag", date);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取站点简写
     */
    private void getCode() {
        RequestData.getCodeStation(new HttpCallBack<StationBean.Station>(StationBean.class, this) {
            @Override
            public void success(HttpResultBean<StationBean.Station> bean) {
                // Appends rather than replaces, so each successful response adds its stations to
                // the list.
                stations.addAll(bean.getDatas());
            }
        });
    }

    /**
     * 获取Banner
     */
    private void getbanner() {
        RequestData.getTrainBannerPic(new HttpCallBack<TrainBannerBean>(TrainBannerBean.class, this) {
            @Override
            public void success(HttpResultBean<TrainBannerBean> bean) {
                // Every picture URL of every banner entry is added to imgs. Glide loads each into
                // its ImageView with a cross-fade, showing the default banner drawable until the
                // image arrives.
                for(TrainBannerBean temp:bean.getDatas()){
                    for(String value:temp.getPics()){
                        imgs.add(value);
                        view_banner.setImages(imgs, new OnLoadImageListener() {

                            @Override
                            public void OnLoadImage(ImageView view, Object url) {
                                Glide.with(TrainticketsActivity.this).load(url).crossFade().placeholder(com.dravevel.guide.R.mipmap.banner_default).into(view);
                            }
                        });
                    }
                }
            }
        });
    }

    /***
     * 通过站点名称获取code，找不到时返回空字符串
     */
    public String getStationCode(String name) {
        // Linear scan returning the code of the first station whose name equals name exactly. With
        // no match, or before stations is loaded, it returns the empty string, which request
        // treats as not found.
        String code = "";
        for (StationBean.Station bean : stations) {
            if (bean.getName().equals(name)) {
                code = bean.getCode();
                break;
            }
        }
        return code;
    }
}
