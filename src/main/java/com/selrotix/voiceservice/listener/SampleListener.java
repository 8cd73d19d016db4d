package com.selrotix.voiceservice.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player callback doing nothing: screens override what they need.
 */
public class SampleListener implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }
}
