/*
 * Sends form POSTs through one shared OkHttp client and returns each outcome on the main thread.
 * post enqueues the call, and both OkHttp callbacks wrap the listener calls in a Runnable handed
 * to deliver. deliver posts that Runnable to a lazily made main-looper Handler.
 */
package com.dravevel.android.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp requests for the RequestData calls that take an HttpResponseListener. The form is
 * posted in the background and the listener is called on the main thread: onResult with the
 * response text or onError, then finish() in either case.
 */
public class RequestService {

    private static final OkHttpClient client = new OkHttpClient();

    private static Handler mainHandler;

    public interface HttpResponseListener {
        void onResult(String json);

        void onError(Call call, Exception e);

        void finish();
    }

    public static void post(String url, Map<String, String> params, final HttpResponseListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty field rather than dropped, so every key in params
            // reaches the server.
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(call, e);
                        listener.finish();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int status = response.code();
                // The body is read here, on OkHttp's background thread, so only the finished
                // string crosses to the main thread.
                final String json = response.body().string();
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success; any other code, such as 404, reaches
                        // onError as an IOException reading "HTTP 404".
                        if (status == 200) {
                            listener.onResult(json);
                        } else {
                            listener.onError(call, new IOException("HTTP " + status));
                        }
                        listener.finish();
                    }
                });
            }
        });
    }

    /**
     * Synchronized because callbacks from several requests can arrive on different OkHttp threads,
     * and the Handler must be created only once.
     */
    private static synchronized void deliver(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
