/*
 * Demonstrates the no-network view. On start it sends a login request through HttpManager and
 * subscribes with a BaseSubscriber tied to this activity. On success it ends the loading state and
 * shows the no-network view. When the subscriber reports no network, the view from getNoNet gets a
 * click handler that repeats the whole request, so each tap retries.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.view.View;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.login.model.UserModel;
import com.selrotix.voiceservice.view.dialog.Effectstype;

/**
 * 类描述：无网络显示页面
 */

public class NoNetActivity extends HttpToolBarActivity {

    private Effectstype effect;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_show;
    }

    @Override
    protected void initView() {
        setTitle("无网络加载图片");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userLoginClient();
    }

    private void userLoginClient() {
        HttpManager.getInstance().userLogin("","").subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserModel>() {
            @Override
            public void onNext(UserModel userModel) {
                loadingFinished();
                setNoNet();

            }

            @Override
            public void onNoNet() {
                // The default no-network handling runs first. Then the retry listener is attached,
                // replacing any listener set by an earlier failed attempt.
                super.onNoNet();
                getNoNet().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        userLoginClient();
                    }
                });
            }
        },this));
    }

}
