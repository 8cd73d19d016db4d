/*
 * Application entry point that publishes itself in a static field and gives NetUtil its context
 * before any screen runs.
 */
package com.selrotix.voiceservice;

import android.app.Application;

import com.selrotix.core.utils.NetUtil;

public class MyApplication extends Application {
    public static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        NetUtil.init(this);
    }
}
