/*
 * Demo screen listing six video rows, each with its own inline player. The rows are built in
 * memory and shown in a vertical RecyclerView through a BaseQuickAdapter; each bind sets the row
 * title and prepares its player with the row's address and title. Playback starts from the
 * player's own controls, and all players are released when the screen is destroyed.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;

/**
 * 万能适配器 视频列表 - each row has its own player, started from the row.
 */
public class VideoBaseAdapterActivity extends HttpToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_adapter;
    }

    @Override
    protected void initView() {
        setTitle("视频万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ArrayList<VideoModel> dataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            VideoModel model = new VideoModel();
            model.setTitle("标题" + i);
            // Even rows get the first address and odd rows the second, so rows 0, 2 and 4 share
            // one video and rows 1, 3 and 5 the other.
            model.setUrl(i % 2 == 0 ? "https://res.example/cw_145225549855002" : "http://7xse1z.com1.z0.glb.clouddn.com/1491813192");
            dataList.add(model);
        }
        RecyclerView mainRecycler = findViewById(R.id.main_recycler);
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        mainRecycler.setAdapter(new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.item_video_base_adapter, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item, int position) {
                helper.setText(R.id.title, item.getTitle());
                NormalGSYVideoPlayer player = helper.getView(R.id.video_player);
                // setUp prepares the player without starting it, so no row plays on its own.
                player.setUp(item.getUrl(), true, item.getTitle());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the library holds, including those of recycled rows, after the
        // base teardown.
        GSYVideoPlayer.releaseAllVideos();
    }
}
