/*
 * Builds a list of twenty sample videos in a RecyclerView where each row can play inline through
 * one shared SmallVideoHelper, and tapping a row opens VideoPlayerActivity with that row's model.
 * setData fills the list and wires the adapter's two callbacks. setHelper configures the helper
 * and its option builder and hands both to the adapter. setScroll tracks the visible range of
 * rows. When the playing row scrolls out of view it shrinks into a small window and is restored
 * when it comes back, and closing the small window releases the player if its row is still off
 * screen.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;
import com.selrotix.voiceservice.home.view.adapter.VideoPlayerListAdapter;
import com.selrotix.voiceservice.listener.SampleListener;
import com.selrotix.voiceservice.utils.SmallVideoHelper;

import java.util.ArrayList;

public class VideoPlayerListActivity extends HttpToolBarActivity {
    /**
     * Compared against the helper's play tag; the adapter registers rows with its own "list" tag,
     * so the two values must match for the scroll and small-window logic to act.
     */
    private static final String TAG = "list";

    @BindView(R.id.list_item_recycler)
    RecyclerView listItemRecycler;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    private ArrayList<VideoModel> datalist;

    private SmallVideoHelper smallVideoHelper;
    private SmallVideoHelper.GSYSmallVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Refreshed only in onScrolled, so both stay 0 until the first scroll; onQuitSmallWidget reads
     * them to decide whether the playing row is off screen.
     */
    int firstVisibleItem, lastVisibleItem;
    private VideoPlayerListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView() {
        setTitle("视频播放器列表");
        // Order matters: setData creates the adapter and layout manager, setHelper gives the
        // helper to that adapter before rows are bound, and setScroll reads the layout manager.
        setData();
        setHelper();
        setScroll();
    }

    private void setData() {
        datalist = new ArrayList<>();
        // Even indexes get the first URL and odd ones the second, so row 4 and row 7 play
        // different sources; every row shares one cover image.
        for (int i = 0; i < 20; i++) {
            VideoModel md = new VideoModel();
            md.setTitle("标题" + i);
            if (i % 2 == 0) {
                md.setUrl("https://res.exexm.com/cw_145225549855002");
            } else {
                md.setUrl("http://7xse1z.com1.z0.glb.clouddn.com/1491813192");
            }
            md.setImg("http://www.blog.example/wordpress/wp-content/uploads/2016/03/QQ%E6%88%AA%E5%9B%BE20160309165347.png");
            datalist.add(md);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        listItemRecycler.setLayoutManager(linearLayoutManager);

        mAdapter = new VideoPlayerListAdapter(datalist, this);
        listItemRecycler.setAdapter(mAdapter);

        //模拟recycview点击事件
        mAdapter.setOnItemClickListener(new VideoPlayerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VideoPlayerListActivity.this, VideoPlayerActivity.class);
                Bundle bundle = new Bundle();
                // The model is passed as a Serializable extra under the key "model", so VideoModel
                // must stay Serializable.
                bundle.putSerializable("model",  datalist.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //模拟某个播放器的点击事件
        mAdapter.setclickClick(new VideoPlayerListAdapter.ClickListener() {
            @Override
            public void clickClick(int position) {
                // All rows are refreshed before the new position and tag are set. Then title and
                // URL go onto the same builder instance that setHelper registered, so they are in
                // place before startPlay; for position 3 that is "title 3" with the odd-index URL.
                mAdapter.notifyDataSetChanged();
                smallVideoHelper.setPlayPositionAndTag(position, TAG);
                gsySmallVideoHelperBuilder
                        .setVideoTitle("title " + position)
                        .setUrl(datalist.get(position).getUrl());
                smallVideoHelper.startPlay();
            }
        });
    }

    private void setHelper() {
        // A single player instance backs the helper for the whole list, and videoFullContainer is
        // the view given to the helper for fullscreen playback.
        smallVideoHelper = new SmallVideoHelper(this, new NormalGSYVideoPlayer(this));
        smallVideoHelper.setFullViewContainer(videoFullContainer);

        gsySmallVideoHelperBuilder = new SmallVideoHelper.GSYSmallVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)

                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(true)
                .setLockLand(false)
                .setRotateViewAuto(true)
                .setVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Logs the total duration next to the current position once the source is
                        // prepared.
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放
                        if (smallVideoHelper.getPlayPosition() >= 0) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //对应的播放列表TAG
                            if (smallVideoHelper.getPlayTAG().equals(TAG)) {
                                //不在可见区域内
                                if (position < firstVisibleItem || position > lastVisibleItem) {
                                    //释放掉视频
                                    smallVideoHelper.releaseVideoPlayer();
                                    // Release happens only when this list owns playback and its
                                    // row is outside firstVisibleItem..lastVisibleItem; for
                                    // example, row 2 playing while rows 5 to 9 are visible is
                                    // released, and the rows are then rebound.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
        // The same builder object goes to the helper here and to the adapter below, which lets
        // clickClick change title and URL on it later.
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);

        // This must run before any row is bound, because onBindViewHolder calls the helper without
        // a null check.
        mAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
    }

    private void setScroll() {
        listItemRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Partly visible rows count as visible, so a row is treated as off screen only
                // after it has fully left the list.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于0说明有播放
                if (smallVideoHelper.getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //对应的播放列表TAG
                    if (smallVideoHelper.getPlayTAG().equals(TAG)) {
                        //滑出可见区域时切换为小窗口播放
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            // Shrinks only from the normal inline state, so repeated scroll events
                            // do nothing while the player is already small or fullscreen; the
                            // small window is a square of 150 dp converted to pixels.
                            if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                                int size = CommonUtil.dip2px(VideoPlayerListActivity.this, 150);
                                smallVideoHelper.showSmallVideo(new Point(size, size), true, true);
                            }
                        } else {
                            //回到可见区域时小窗口恢复为普通窗口
                            if (smallVideoHelper.isSmall()) {
                                // Runs only while the player is small, so scrolling with an inline
                                // player still in view leaves it untouched.
                                smallVideoHelper.smallVideoToNormal();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper's own player first, then the library-wide release stops any other
        // players still active.
        smallVideoHelper.releaseVideoPlayer();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // A true result means the back press was used to leave fullscreen, so the activity stays
        // open.
        if (smallVideoHelper.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_palyer_list;
    }
}
