package com.dravevel.android.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.http.RequestData;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * The "send SMS code" button. start() asks the server to text a code to the phone and, once the
 * server accepts, counts down 120 seconds on the button ("    NS    ") before it reads "重新发送"
 * and can be used again. While a request or countdown is running, further taps are ignored.
 */
public class AuthenButton extends Button {

    private static final int COUNTDOWN = 120;

    private final Handler handler = new Handler();
    private int time = COUNTDOWN;
    private boolean busy;
    /** Bumped by stop(), so a reply to a request sent before it is ignored. */
    private int generation;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (time == 0) {
                finishCountdown();
            } else {
                setText("    " + time + "S    ");
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AuthenButton(Context context) {
        super(context);
    }

    public AuthenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends a code to phone. sendType names what the code is for; the same key must be given when
     * the code is checked.
     */
    public void start(String phone, String sendType) {
        if (busy) {
            return;
        }
        busy = true;
        final int sent = generation;
        RequestData.getSendMsg(phone, sendType, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);
                if (sent != generation) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("验证码发送成功,请查看短信");
                        time = COUNTDOWN;
                        handler.post(tick);
                        return;
                    }
                    ShowToast.showText("验证码发送失败，请稍后再试！");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                busy = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(ex.toString());
                if (sent != generation) {
                    return;
                }
                ShowToast.showText("验证码发送失败，请稍后再试！");
                busy = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (sent == generation) {
                    busy = false;
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Ends a running countdown or pending request at once, leaving the button ready to send again.
     */
    public void stop() {
        generation++;
        if (busy) {
            finishCountdown();
        }
    }

    private void finishCountdown() {
        handler.removeCallbacks(tick);
        setText("重新发送");
        time = COUNTDOWN;
        busy = false;
    }
}
