package com.selrotix.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

/**
 * Base of every screen: sets getLayoutId() as the content view, binds the views through the
 * screen's X_ViewBinding, then calls initView(). It also holds the loading indicator that the
 * Http screens show while a request runs.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;
    private ProgressDialog loading;
    private final PublishSubject<Void> destroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows the loading indicator when the request is subscribed to, and drops the request when
     * this screen is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindRecycler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                }).takeUntil(destroyed);
            }
        };
    }

    private void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    public void loadingFinished() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(null);
        loadingFinished();
        unbinder.unbind();
        super.onDestroy();
    }
}
