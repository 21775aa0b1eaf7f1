/*
 * Lists what the member has shared, fetched once when the screen is created. Rows reuse the record
 * item layout with only the title and time visible, and the text and action views hidden. The
 * Reply callback passes the rows and the reply to fill, then redraws the adapter.
 */
package com.dravevel.android.ui.mine.interact;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the member has shared, newest first.
 */
public class ShareActivity extends BaseActivity {

    private final List<JSONObject> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ((TextView) findViewById(R.id.include_title_tv)).setText("我的分享");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.record_list);
        list.setEmptyView(findViewById(R.id.record_empty));
        // Declared final so the Reply below can call notifyDataSetChanged on it.
        final CommonAdapter<JSONObject> adapter = new CommonAdapter<JSONObject>(this, rows, R.layout.item_record) {
            @Override
            public void convert(ViewHolder holder, JSONObject item) {
                holder.setText(R.id.item_record_title, item.optString("title"));
                // Hidden on every bind because item_record is shared with lists that do use the
                // text and action views.
                holder.setVisible(R.id.item_record_text, false);
                holder.setText(R.id.item_record_note, item.optString("createTime"));
                holder.setVisible(R.id.item_record_action, false);
            }
        };
        list.setAdapter(adapter);
        // Nothing reloads this list afterwards, so it changes only when the screen is opened
        // again.
        loading();
        RequestData.getShareList(new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                fill(rows, reply);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
