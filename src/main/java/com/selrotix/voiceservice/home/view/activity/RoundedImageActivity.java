/*
 * Demo screen listing six titled rows whose images load as circles. It builds the list in memory,
 * shows it in a vertical RecyclerView through a BaseQuickAdapter, and each bind sets the title and
 * starts a round image load with the default head as placeholder. No request is sent, although the
 * screen extends the request-capable toolbar base.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;

import java.util.ArrayList;

/**
 * 类描述：圆角图片 - rows whose image is loaded cropped round, the default head until it arrives.
 */
public class RoundedImageActivity extends HttpToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_adapter;
    }

    @Override
    protected void initView() {
        setTitle("圆角图片");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ArrayList<VideoModel> dataList = new ArrayList<>();
        // Six rows, titled with their index 0 to 5, all pointing at the same image address.
        for (int i = 0; i < 6; i++) {
            VideoModel model = new VideoModel();
            model.setTitle("标题" + i);
            model.setImg("http://images.example/uploads/sample.png");
            dataList.add(model);
        }
        // The recycler is looked up directly here rather than through a bound field.
        RecyclerView mainRecycler = findViewById(R.id.main_recycler);
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        mainRecycler.setAdapter(new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.item_base_adapter, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item, int position) {
                helper.setText(R.id.title, item.getTitle());
                // Each bind issues a new Glide load into the recycled ImageView, which replaces
                // any load still pending for that row's earlier item.
                ImageLoader.loadRoundImage(RoundedImageActivity.this, item.getImg(),
                        helper.getView(R.id.RoundedImage), R.mipmap.default_head_comment);
            }
        });
    }
}
