// Stand-in for the video player library's callback (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** The player started: objects are the title. */
    void onPrepared(String url, Object... objects);

    /** The small window was closed. */
    void onQuitSmallWidget(String url, Object... objects);
}
