package com.selrotix.core.http.subscribers;

import android.content.Context;
import android.util.Log;

import com.selrotix.core.base.BaseActivity;
import com.selrotix.core.http.exception.ApiException;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.NetUtil;
import com.selrotix.core.utils.ToastUtils;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands the result to the listener. On an error it ends the loading indicator and shows the
 * server's message as a toast; when the server can't be reached it calls onNoNet() instead.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private final HttpOnNextListener<T> listener;
    private final Context context;

    public BaseSubscriber(HttpOnNextListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "request failed", e);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).loadingFinished();
        }
        if (e instanceof IOException || !NetUtil.isNetworkAvailable()) {
            ToastUtils.showToast(context, "网络连接失败，请检查网络");
            listener.onNoNet();
        } else {
            ToastUtils.showToast(context, e instanceof ApiException ? e.getMessage() : "请求失败");
        }
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }
}
