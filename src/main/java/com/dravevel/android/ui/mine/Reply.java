/*
 * Serves as the xUtils string callback for the member screens. It parses the body as JSON, hands
 * code 0 to the subclass's ok(), and toasts the message for any other code. In onFinished it
 * dismisses the given screen's loading dialog.
 */
package com.dravevel.android.ui.mine;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.List;

/**
 * A reply of the API server to the member's screens, read as JSON: code 0 goes to ok(), any other
 * code shows the server's message. The screen's loading dialog, if one is given, closes when done.
 */
public abstract class Reply implements Callback.CacheCallback<String> {

    private final BaseActivity screen;

    public Reply(BaseActivity screen) {
        this.screen = screen;
    }

    public abstract void ok(JSONObject reply) throws JSONException;

    /** Replaces rows with the reply's "datas" records. */
    public static void fill(List<JSONObject> rows, JSONObject reply) throws JSONException {
        // rows is cleared before datas is read, so a reply without datas leaves rows empty and
        // throws to the caller.
        rows.clear();
        JSONArray datas = reply.getJSONArray("datas");
        for (int i = 0; i < datas.length(); i++) {
            rows.add(datas.getJSONObject(i));
        }
    }

    @Override
    public boolean onCache(String result) {
        return false;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject reply = new JSONObject(result);
            if (reply.getInt("code") == 0) {
                ok(reply);
            } else {
                ShowToast.showText(reply.getString("message"));
            }
        } catch (JSONException e) {
            // Bad JSON and JSONExceptions thrown from ok() both end here: nothing is shown, and
            // onFinished still closes the dialog.
            e.printStackTrace();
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
        // A null screen is allowed, and then no dialog is closed.
        if (screen != null) {
            screen.dismiss();
        }
    }
}
