/*
 * Shows both relations as not chosen, then fetches the note's tags and current relations, adding
 * one CheckBox per tag. The scenery and region lines each open StrategyAdrListActivity with a
 * different tag argument and request code, and onActivityResult writes the chosen entry back. On
 * 完成, the checked tag ids are joined and submitted with the relations. finishStrategyTag is called
 * only after that succeeds, and the screen returns to MystrategylistActivity only after
 * finishStrategyTag succeeds. scenery, region and regionName are written by both the fetch and the
 * picks, so whichever arrives last wins.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.entity.strategy.StrategyTagBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联标签: the last step of writing a travel note ("ID"). The note's tags are checked and a scenic
 * area and a region picked (StrategyAdrListActivity); "完成" saves them, ends the relating, which
 * publishes the note, and goes back to the member's notes.
 */
public class TravelsChooseTagActivity extends BaseActivity {

    /**
     * These request codes tell the two picks apart in onActivityResult.
     */
    private static final int REQUEST_SCENERY = 1101;
    private static final int REQUEST_REGION = 1102;

    private ViewGroup dl_tags;
    private TextView txt_scenery;
    private TextView txt_region;
    private String id;
    /**
     * Empty means nothing chosen, and showRelations prints 未选择 for it. The region's code and its
     * name are kept apart: both are submitted, and only the name is shown.
     */
    private String scenery = "";
    private String region = "";
    private String regionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_choose_tag);
        id = getIntent().getStringExtra("ID");
        HeadView headView = (HeadView) findViewById(R.id.headView);
        headView.setTitle("关联标签");
        headView.setMenuShown(true);
        headView.setMenuText("完成");
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                submit();
            }
        });
        dl_tags = (ViewGroup) findViewById(R.id.dl_tags);
        txt_scenery = (TextView) findViewById(R.id.txt_scenery);
        txt_region = (TextView) findViewById(R.id.txt_region);
        txt_scenery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("1", REQUEST_SCENERY);
            }
        });
        txt_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("2", REQUEST_REGION);
            }
        });
        // Called before the fetch so the lines read 未选择 rather than blank.
        showRelations();
        RequestData.getStrategyTag(id, new HttpCallBack<StrategyTagBean>(StrategyTagBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyTagBean> bean) {
                StrategyTagBean data = bean.getData();
                for (StrategyTagBean.Tag tag : data.getTags()) {
                    CheckBox box = (CheckBox) getLayoutInflater().inflate(R.layout.view_strategy_tag, dl_tags, false);
                    box.setText(tag.getName());
                    box.setChecked(tag.isChecked());
                    // The tag id is kept as the view's tag; submit reads it back with a String
                    // cast.
                    box.setTag(tag.getId());
                    dl_tags.addView(box);
                }
                // These values overwrite any pick made before the reply arrived.
                scenery = data.getScenery();
                region = data.getRegion();
                regionName = data.getRegionName();
                showRelations();
            }
        });
    }

    private void pick(String tag, int requestCode) {
        Intent intent = new Intent(this, StrategyAdrListActivity.class);
        intent.putExtra("tag", tag);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address list's own result code with data counts; leaving that screen any other
        // way keeps the choices as they were.
        if (resultCode == StrategyAdrListActivity.STRATEGY_ADDRESS_RESPONSE && data != null) {
            StrategyAdrBean bean = (StrategyAdrBean) data.getSerializableExtra("BEAN");
            // A scenery pick keeps only the name; a region pick keeps its region code and its
            // name.
            if (requestCode == REQUEST_SCENERY) {
                scenery = bean.getName();
            } else if (requestCode == REQUEST_REGION) {
                region = bean.getRegion();
                regionName = bean.getName();
            }
            showRelations();
        }
    }

    private void showRelations() {
        txt_scenery.setText("关联景区：" + (scenery.isEmpty() ? "未选择" : scenery));
        // Example: regionName "武汉" shows "关联地区：武汉".
        txt_region.setText("关联地区：" + (regionName.isEmpty() ? "未选择" : regionName));
    }

    private void submit() {
        List<String> tags = new ArrayList<>();
        // Every child of dl_tags is cast to CheckBox, so only tag boxes may be added to it.
        for (int i = 0; i < dl_tags.getChildCount(); i++) {
            CheckBox box = (CheckBox) dl_tags.getChildAt(i);
            if (box.isChecked()) {
                // Example: three boxes with ids "3", "5" and "8", where the first and last are
                // checked, give "3,8". With no box checked the joined string is "".
                tags.add((String) box.getTag());
            }
        }
        RequestData.submitStrategyTag(id, TextUtils.join(",", tags), scenery, region, regionName, new HttpCallBack<Object>(this) {
            @Override
            public void success(HttpResultBean<Object> bean) {
                // Chained so the note is finished only after the tags are saved; if the save
                // fails, the screen stays open.
                RequestData.finishStrategyTag(id, new HttpCallBack<Object>(TravelsChooseTagActivity.this) {
                    @Override
                    public void success(HttpResultBean<Object> bean) {
                        Toast.makeText(TravelsChooseTagActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(TravelsChooseTagActivity.this, MystrategylistActivity.class);
                        // CLEAR_TOP with SINGLE_TOP returns to an existing MystrategylistActivity
                        // in the task and closes the screens above it, rather than starting
                        // another instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }
}
