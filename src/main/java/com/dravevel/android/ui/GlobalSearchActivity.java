/*
 * Reads the keyword from the launching intent, shows it as the title and sends one global search
 * request. The reply callback counts the entries in every array of the reply's data object. When
 * the count is above zero it hands the whole data object to the adapter as one GlobalSearchBean;
 * otherwise it shows the empty note. The adapter and the empty view are captured by the callback,
 * so both must exist before the request is sent.
 */
package com.dravevel.android.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevel.android.adapter.GlobalSearchAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.GlobalSearchBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Results of a search over the whole site for the keyword in extra CONTENT: one card listing the
 * hits of every kind, or a note that nothing was found.
 */
public class GlobalSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        // If CONTENT is absent the keyword is null, and the title then shows as empty.
        String keyword = getIntent().getStringExtra("CONTENT");
        ((TextView) findViewById(R.id.include_title_tv)).setText(keyword);
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        final TextView empty = (TextView) findViewById(R.id.global_search_empty);
        RecyclerView results = (RecyclerView) findViewById(R.id.global_search_list);
        results.setLayoutManager(new LinearLayoutManager(this));
        final GlobalSearchAdapter adapter = new GlobalSearchAdapter(this);
        results.setAdapter(adapter);
        loading();
        RequestData.globalSearch(keyword, new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                JSONObject data = reply.getJSONObject("data");
                int hits = 0;
                // Every key of data is read as an array, so a key whose value is not a JSON array
                // makes getJSONArray throw the JSONException that ok declares. Example:
                // {"scenery":[a,b],"hotel":[]} gives hits 2, so one card is added.
                for (Iterator<String> kinds = data.keys(); kinds.hasNext(); ) {
                    hits += data.getJSONArray(kinds.next()).length();
                }
                if (hits > 0) {
                    adapter.add(new Gson().fromJson(data.toString(), GlobalSearchBean.class));
                }
                // Set on every reply, so a data object with no keys or only empty arrays (hits 0)
                // shows the note.
                empty.setVisibility(hits > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
