/*
 * Shows six placeholder video entries in a vertical list with a single row layout: title, url, a
 * remote image and a fixed avatar. initView builds the data before initview creates the adapter
 * over it, wires the row, image-tap and image-long-press toasts, turns on a one-time fade-in and
 * attaches the adapter. The toolbar back arrow finishes the activity.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;

import java.util.ArrayList;

/**
 * 万能适配器
 */
public class BaseRecycleActivity extends HttpToolBarActivity {

    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    private View notDataView;
    private ArrayList<VideoModel> dataList;
    private BaseQuickAdapter<VideoModel, BaseViewHolder> mAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView() {
        setTitle("万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecycleActivity.this.finish();
            }
        });
        setData();
        // Must follow setData, since the adapter constructor takes dataList.
        initview();
    }



    private void initview() {

        // convert runs on every bind, so the image load is started again each time a row is shown.
        mAdapter=new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.item_base_adapter, dataList){
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item, int position) {
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.url, item.getUrl());
                ImageLoader.getInstance().initGlide(BaseRecycleActivity.this).loadImage(item.getImg(),helper.getView(R.id.imgurl));
                helper.setImageResource(R.id.RoundedImage, R.mipmap.default_head_comment);
                // Marks imgurl as a child view whose clicks and long presses go to the child
                // listeners rather than only to the row listener.
                helper.addOnClickListener(R.id.imgurl).addOnLongClickListener(R.id.imgurl);
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showToast(BaseRecycleActivity.this,"点击item"+position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked by id because any registered child view reaches this listener.
                if (view.getId()==R.id.imgurl){
                    ToastUtils.showToast(BaseRecycleActivity.this,"点击图片"+position);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.imgurl){
                    ToastUtils.showToast(BaseRecycleActivity.this,"长按图片"+position);
                }
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });
        //动画开关
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //这里默认之执行一次动画
        mAdapter.isFirstOnly(true);


        linearLayoutManager=new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(linearLayoutManager);

        // Attached last, once the listeners, animation and layout manager are set.
        mainRecycler.setAdapter(mAdapter);
    }

    /**
     * Alternates the url by index parity: 0, 2 and 4 get the first address and 1, 3 and 5 the
     * second, while all six share one image address.
     */
    private void setData() {
        dataList=new ArrayList<>();
        for (int i=0;i<6;i++){
            VideoModel model=new VideoModel();
            model.setTitle("标题" + i);
            if (i%2==0){
                model.setUrl("https://res.example/cw_145225549855002");
            }else{
                model.setUrl("http://7xse1z.com1.z0.glb.clouddn.com/1491813192");
            }
            model.setImg("http://images.example/uploads/sample.png");
            dataList.add(model);
        }
    }

    @Override
    protected int getLayoutId() {
        // Shared list layout; it must contain main_recycler.
        return R.layout.activity_base_adapter;
    }
}
