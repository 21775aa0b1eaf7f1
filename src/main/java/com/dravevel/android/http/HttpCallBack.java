/*
 * Adapts an xUtils string callback to the app's envelope. onSuccess parses the body with Gson into
 * clazz, checks the code and routes to success or error, and onError routes a transport failure's
 * message to error. showLoading must run before the request is queued (RequestData.post does
 * this), so that onFinished, which xUtils calls after success, error or cancel, can dismiss the
 * dialog.
 */
package com.dravevel.android.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.google.gson.Gson;

import org.xutils.common.Callback;

/**
 * Callback for the RequestData calls. It parses the response into the given envelope class and
 * hands it to success() when the code is 0, or the server's message to error() otherwise.
 * Requests made with showLoading show a loading dialog that is closed in onFinished().
 */
public abstract class HttpCallBack<T> implements Callback.CommonCallback<String> {

    /**
     * clazz decides the concrete type Gson builds. Passing an entity class such as GuideBean lets
     * Gson resolve T from its superclass, so data and datas hold typed items.
     */
    private Class<?> clazz;
    private Context ctx;
    /**
     * Set only by showLoading and cleared in onFinished, so each request made with showLoading
     * gets a fresh dialog.
     */
    private AlertDialog loadingDialog;

    public HttpCallBack(Class<?> clazz, Context ctx) {
        this.clazz = clazz;
        this.ctx = ctx;
    }

    public HttpCallBack(Context ctx) {
        this(HttpResultBean.class, ctx);
    }

    public abstract void success(HttpResultBean<T> bean);

    /**
     * The default only logs. It is reached for an empty reply, a non-zero code and a transport
     * error, so subclasses override it to show the message.
     */
    public void error(String msg) {
        Log.e("HttpCallBack error: " + msg);
    }

    /**
     * Shows the loading dialog on the context when it is an Activity.
     */
    public void showLoading() {
        // A context that is not an Activity skips the dialog, because an AlertDialog needs an
        // activity window to attach to.
        if (ctx instanceof Activity) {
            loadingDialog = ShowDialog.getDialog(ctx, "数据加载中").create();
            loadingDialog.show();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String result) {
        // An empty body makes fromJson return null, which the next check turns into an error.
        HttpResultBean<T> bean = (HttpResultBean<T>) new Gson().fromJson(result, clazz);
        if (bean == null) {
            error("empty response");
        } else if (bean.getCode() == 0) {
            success(bean);
        } else {
            error(bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        error(ex.getMessage());
    }

    @Override
    public void onCancelled(CancelledException cex) {
        Log.e("HttpCallBack cancelled: " + cex.getMessage());
    }

    @Override
    public void onFinished() {
        // The null check covers requests made without showLoading and makes a second call
        // harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
