/*
 * Shows the member's saved travellers in a list and adds new ones from three fields. load()
 * replaces the rows with the contact-list reply and refreshes the adapter. save() sends the
 * trimmed fields and, on success, clears them and calls load() again so the new entry appears.
 * Both show the loading dialog, which Reply closes.
 */
package com.dravevel.android.ui.mine.contact;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用信息: the member's travellers (name, phone, ID card) and a form that adds one.
 */
public class ContactActivity extends BaseActivity {

    /**
     * Backs the adapter; Reply.fill replaces its contents in place, so the adapter keeps working
     * on the same list.
     */
    private final List<JSONObject> rows = new ArrayList<>();
    private CommonAdapter<JSONObject> adapter;
    private EditText name;
    private EditText phone;
    private EditText idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ((TextView) findViewById(R.id.include_title_tv)).setText("常用信息");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        name = findViewById(R.id.contact_name);
        phone = findViewById(R.id.contact_phone);
        idCard = findViewById(R.id.contact_id_card);
        findViewById(R.id.contact_save).setOnClickListener(v -> save());
        ListView list = findViewById(R.id.record_list);
        // The empty view shows while rows is empty, including before the first reply.
        list.setEmptyView(findViewById(R.id.record_empty));
        adapter = new CommonAdapter<JSONObject>(this, rows, R.layout.item_record) {
            @Override
            public void convert(ViewHolder holder, JSONObject item) {
                holder.setText(R.id.item_record_title, item.optString("name"));
                holder.setText(R.id.item_record_text, item.optString("phone"));
                holder.setText(R.id.item_record_note, item.optString("idCard"));
                // The shared row layout's action view stays hidden on this screen.
                holder.setVisible(R.id.item_record_action, false);
            }
        };
        list.setAdapter(adapter);
        load();
    }

    private void load() {
        loading();
        RequestData.getContactList(new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                fill(rows, reply);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void save() {
        loading();
        RequestData.saveContact(name.getText().toString().trim(), phone.getText().toString().trim(),
                idCard.getText().toString().trim(), new Reply(this) {
                    @Override
                    public void ok(JSONObject reply) {
                        ShowToast.showText("保存成功");
                        // The fields clear only on code 0, so a refused entry stays in the form to
                        // be corrected.
                        name.setText("");
                        phone.setText("");
                        idCard.setText("");
                        // After the save, the list is fetched again instead of the row being added
                        // locally.
                        load();
                    }
                });
    }
}
