/*
 * Single-video screen: it reads a VideoModel from the intent, titles the toolbar with it and
 * starts playback at once, releasing players on destroy.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.view.View;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 类描述：视频播放 - plays the VideoModel given as the "model" extra.
 */
public class VideoPlayerActivity extends HttpToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        // Requires the "model" extra; without it model is null and the next line throws.
        VideoModel model = (VideoModel) getIntent().getSerializableExtra("model");
        setTitle(model.getTitle());
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        NormalGSYVideoPlayer player = findViewById(R.id.video_player);
        player.setUp(model.getUrl(), true, model.getTitle());
        // Unlike the list screen, playback starts without a tap.
        player.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }
}
