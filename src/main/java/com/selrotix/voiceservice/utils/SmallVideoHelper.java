package com.selrotix.voiceservice.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * One player for a whole list: keeps which row plays (position and list TAG) and moves the player
 * between that row's container, a small window over the screen and the full-screen container.
 */
public class SmallVideoHelper {
    private final Activity activity;
    private final NormalGSYVideoPlayer player;
    /** The container each bound row position last showed. */
    private final Map<Integer, FrameLayout> containers = new HashMap<>();
    /** The play button each bound row position last showed. */
    private final Map<Integer, View> playButtons = new HashMap<>();
    private FrameLayout fullViewContainer;
    private FrameLayout smallWindow;
    private boolean full;
    private GSYSmallVideoHelperBuilder builder = new GSYSmallVideoHelperBuilder();
    private int playPosition = -1;
    private String playTAG = "NULL";

    public SmallVideoHelper(Activity activity, NormalGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!backFromFull()) showFull();
            }
        });
    }

    public void setFullViewContainer(FrameLayout fullViewContainer) {
        this.fullViewContainer = fullViewContainer;
    }

    public void setGsyVideoOptionBuilder(GSYSmallVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public NormalGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public void setPlayPositionAndTag(int playPosition, String playTAG) {
        this.playPosition = playPosition;
        this.playTAG = playTAG;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public boolean isSmall() {
        return smallWindow != null;
    }

    public boolean isFull() {
        return full;
    }

    /**
     * For each bound row: the playing row holds the player unless it is in the small window or
     * full screen; any other row shows its cover, with the play button while the player is elsewhere.
     */
    public void addVideoPlayer(int position, ImageView cover, String tag, FrameLayout container, View playButton) {
        containers.values().remove(container);
        containers.put(position, container);
        playButtons.values().remove(playButton);
        playButtons.put(position, playButton);
        container.removeAllViews();
        if (position == playPosition && tag.equals(playTAG) && !isSmall() && !full) {
            moveTo(container);
        } else {
            container.addView(cover);
        }
        playButton.setVisibility(player.getParent() == container ? View.GONE : View.VISIBLE);
    }

    /** Plays the builder's url in the row set by setPlayPositionAndTag. */
    public void startPlay() {
        player.setUp(builder.url, builder.cacheWithPlay, builder.title);
        player.setVideoAllCallBack(builder.callBack);
        toRow();
        player.startPlayLogic();
    }

    public void releaseVideoPlayer() {
        moveTo(null);
        player.release();
        playPosition = -1;
        playTAG = "NULL";
    }

    /** Moves the player to a window of the given size at the bottom right of the screen. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        FrameLayout window = new FrameLayout(activity);
        moveTo(window);
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smallVideoToNormal();
                if (builder.callBack != null) builder.callBack.onQuitSmallWidget(builder.url, builder.title);
            }
        });
        window.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(window,
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        smallWindow = window;
    }

    public void smallVideoToNormal() {
        toRow();
    }

    /** Leaves full screen for the playing row; false when not in full screen. */
    public boolean backFromFull() {
        if (!full) return false;
        toRow();
        return true;
    }

    private void showFull() {
        moveTo(fullViewContainer);
        fullViewContainer.setVisibility(View.VISIBLE);
        full = true;
        if (builder.hideStatusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = activity.getActionBar();
        if (builder.hideActionBar && actionBar != null) actionBar.hide();
    }

    private void toRow() {
        FrameLayout row = containers.get(playPosition);
        if (row != null) row.removeAllViews();
        View playButton = playButtons.get(playPosition);
        if (playButton != null) playButton.setVisibility(View.GONE);
        moveTo(row);
    }

    /** Takes the player out of the row, small window or full screen it is in and puts it in target. */
    private void moveTo(ViewGroup target) {
        if (player.getParent() != null) ((ViewGroup) player.getParent()).removeView(player);
        if (smallWindow != null) {
            ((ViewGroup) smallWindow.getParent()).removeView(smallWindow);
            smallWindow = null;
        }
        if (full) {
            full = false;
            fullViewContainer.setVisibility(View.GONE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) actionBar.show();
        }
        if (target != null) {
            target.addView(player, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The options of the list's player, changed by each row's play click. */
    public static class GSYSmallVideoHelperBuilder {
        private String url;
        private String title;
        private boolean cacheWithPlay;
        private boolean hideActionBar;
        private boolean hideStatusBar;
        private VideoAllCallBack callBack;

        public GSYSmallVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GSYSmallVideoHelperBuilder setVideoTitle(String title) {
            this.title = title;
            return this;
        }

        public GSYSmallVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public GSYSmallVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            this.hideActionBar = hideActionBar;
            return this;
        }

        public GSYSmallVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public GSYSmallVideoHelperBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        // The next four shape a renderer's full-screen rotation and animation, which the plain
        // stand-in player has not: they are taken and have no effect.
        public GSYSmallVideoHelperBuilder setNeedLockFull(boolean needLockFull) {
            return this;
        }

        public GSYSmallVideoHelperBuilder setShowFullAnimation(boolean showFullAnimation) {
            return this;
        }

        public GSYSmallVideoHelperBuilder setLockLand(boolean lockLand) {
            return this;
        }

        public GSYSmallVideoHelperBuilder setRotateViewAuto(boolean rotateViewAuto) {
            return this;
        }
    }
}
