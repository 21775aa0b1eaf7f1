/*
 * Lists one of three kinds of member records, chosen by the "type" extra: saved items, likes or
 * comments. onCreate binds rows to an adapter, then load sends the list request that matches type
 * and refills rows through the Reply callback. For saved items, showKinds also fetches filter
 * buttons; picking one sets kind and reloads. A row's remove button deletes the saved item or like
 * and then calls load again, so the list shows the server's state after each change.
 */
package com.dravevel.android.ui.mine.interact;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's saved items (type 0, filtered by kind), likes (1) or comments (2). Saved items and
 * likes can be removed from their row.
 */
public class EnshrineActivity extends BaseActivity {

    /**
     * Indexed by type, so type must be 0, 1 or 2.
     */
    private static final String[] TITLES = {"我的收藏", "我的点赞", "我的评论"};

    private int type;
    /** The saved items' kind (a source type), "" for all. */
    private String kind = "";
    /**
     * The adapter reads this list by reference, so after fill updates it, notifyDataSetChanged
     * redraws the rows.
     */
    private final List<JSONObject> rows = new ArrayList<>();
    private CommonAdapter<JSONObject> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.include_title_tv)).setText(TITLES[type]);
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.record_list);
        list.setEmptyView(findViewById(R.id.record_empty));
        adapter = new CommonAdapter<JSONObject>(this, rows, R.layout.item_record) {
            @Override
            public void convert(ViewHolder holder, final JSONObject item) {
                holder.setText(R.id.item_record_title, item.optString("title"));
                holder.setText(R.id.item_record_text, item.optString("content"));
                // The content text only matters for comments, so it is hidden for saved items and
                // likes.
                holder.setVisible(R.id.item_record_text, type == 2);
                holder.setText(R.id.item_record_note, item.optString("createTime"));
                holder.setText(R.id.item_record_action, type == 0 ? "取消收藏" : "取消点赞");
                // Comments have no remove action; for the other two types the label names the
                // matching cancel.
                holder.setVisible(R.id.item_record_action, type != 2);
                holder.setOnClickListener(R.id.item_record_action, v -> remove(item));
            }
        };
        list.setAdapter(adapter);
        // Only saved items have kinds; the filter request runs alongside the first load, which
        // starts with kind "" for all.
        if (type == 0) {
            showKinds();
        }
        load();
    }

    private void load() {
        loading();
        Reply reply = new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                fill(rows, reply);
                adapter.notifyDataSetChanged();
            }
        };
        // Each type has its own list request, and only saved items take the kind filter.
        if (type == 0) {
            RequestData.getEnshrineList(kind, reply);
        } else if (type == 1) {
            RequestData.getThumbList(reply);
        } else {
            RequestData.getCommentList(reply);
        }
    }

    private void remove(JSONObject item) {
        loading();
        Reply reply = new Reply(this) {
            @Override
            public void ok(JSONObject reply) {
                ShowToast.showText(type == 0 ? "已取消收藏" : "已取消点赞");
                load();
            }
        };
        // Saved items are removed by their "id" and likes by their "reId", so the two lists key
        // their rows differently.
        if (type == 0) {
            RequestData.deleteEnshrine(item.optString("id"), reply);
        } else {
            RequestData.deleteThumb(item.optString("reId"), reply);
        }
    }

    /** The kinds of saved items as filters above the list; picking one reloads it. */
    private void showKinds() {
        RequestData.getEnshrineType(new Reply(null) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                JSONArray datas = reply.getJSONArray("datas");
                String[] options = new String[datas.length() + 1];
                // Each option is "name,value"; the first has an empty value, matching the "" that
                // kind uses for all.
                options[0] = "全部,";
                for (int i = 0; i < datas.length(); i++) {
                    options[i + 1] = datas.getJSONObject(i).getString("name") + "," + datas.getJSONObject(i).getString("value");
                }
                RadioGroup kinds = findViewById(R.id.record_kinds);
                UIUtils.addFilters(EnshrineActivity.this, kinds, options, kind, LinearLayout.HORIZONTAL);
                // The listener is set after addFilters, so buttons checked while the filters are
                // built cannot trigger a reload.
                kinds.setOnCheckedChangeListener((group, checkedId) -> {
                    // The checked button's tag becomes the new kind, and the list is fetched again
                    // with it.
                    kind = ((RadioButton) group.findViewById(checkedId)).getTag().toString();
                    load();
                });
            }
        });
    }
}
