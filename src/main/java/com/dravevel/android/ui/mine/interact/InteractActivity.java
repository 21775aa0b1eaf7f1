/*
 * Shows the member's four interaction counts and opens the matching list when a row is tapped. The
 * counts are fetched in onResume with the stored token, so they refresh each time the user comes
 * back from a list where items were removed. The saved, likes and comments rows open
 * EnshrineActivity with a type extra, and the share row opens ShareActivity.
 */
package com.dravevel.android.ui.mine.interact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.common.hubei.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's interactions: how many items are saved, liked, commented on and shared, each row
 * opening its list.
 */
public class InteractActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ROWS, LABELS and COUNTS are parallel arrays: index i pairs a row view, its label and the key
     * of its count in the reply.
     */
    private static final int[] ROWS = {R.id.interact_save, R.id.interact_up, R.id.interact_comment, R.id.interact_share};
    private static final String[] LABELS = {"我的收藏", "我的点赞", "我的评论", "我的分享"};
    private static final String[] COUNTS = {"enshrineNum", "thumbUpNum", "commentNum", "shareNum"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        ((TextView) findViewById(R.id.include_title_tv)).setText("互动");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so counts changed in EnshrineActivity
        // show on return.
        RequestData.getInteractionNums(SpFile.getString("token"), new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject reply = new JSONObject(json);
                    // A nonzero code means failure: the server's message is shown and the rows
                    // keep their previous text.
                    if (reply.getInt("code") != 0) {
                        ShowToast.showText(reply.getString("message"));
                        return;
                    }
                    JSONObject data = reply.getJSONObject("data");
                    // Each row reads as its label followed by the count in full-width brackets; a
                    // count of 3 gives the label then "（3）".
                    for (int i = 0; i < ROWS.length; i++) {
                        ((TextView) findViewById(ROWS[i])).setText(LABELS[i] + "（" + data.getInt(COUNTS[i]) + "）");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, so the rows keep their last text.
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void finish() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.interact_share) {
            goToOtherClass(ShareActivity.class);
        } else {
            // EnshrineActivity's types: 0 saved, 1 likes, 2 comments
            int type = view.getId() == R.id.interact_save ? 0 : view.getId() == R.id.interact_up ? 1 : 2;
            goToOtherClass(new Intent(this, EnshrineActivity.class).putExtra("type", type));
        }
    }
}
