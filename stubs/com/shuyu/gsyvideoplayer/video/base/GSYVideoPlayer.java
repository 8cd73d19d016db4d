// Stand-in for the video player library's player (not the real library; no registry serves it):
// only what this app calls, written from its callers. It plays nothing: it keeps its url, title
// and state, and starting it reports the prepared callback. One player plays at a time.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    private static GSYVideoPlayer playing;

    private String url;
    private String title;
    private int state = CURRENT_STATE_NORMAL;
    private VideoAllCallBack callBack;

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops whichever player plays. */
    public static void releaseAllVideos() {
        if (playing != null) playing.release();
    }

    /** cacheWithPlay has no meaning here: nothing is fetched. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title = title;
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        if (playing != null && playing != this) playing.release();
        playing = this;
        state = CURRENT_STATE_PLAYING;
        if (callBack != null) callBack.onPrepared(url, title);
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
        if (playing == this) playing = null;
    }

    public int getCurrentState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPositionWhenPlaying() {
        return 0;
    }
}
