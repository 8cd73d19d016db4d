/*
 * Shows six placeholder video entries in a vertical list framed by a header view and a footer
 * view, each with its own button that raises a toast. initView fills the data before initview
 * creates the adapter; the header and footer are then inflated and added to that adapter before it
 * is attached to the RecyclerView. Tapping a data row raises a toast with its position.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * 万能适配器 可添加头部和尾部
 */
public class BaseRecycleHFActivity extends HttpToolBarActivity {

    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    private ArrayList<VideoModel> dataList;
    private BaseQuickAdapter<VideoModel, BaseViewHolder> mAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView() {

        setTitle("万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecycleHFActivity.this.finish();
            }
        });
        setData();
        // Must follow setData because the adapter constructor receives dataList.
        initview();
    }


    private void initview() {

        // Unlike the plain list, convert registers no child views, so only the row click listener
        // below is attached.
        mAdapter = new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.item_base_adapter, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item, int position) {

                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.url, item.getUrl());
                ImageLoader.getInstance().initGlide(BaseRecycleHFActivity.this).loadImage(item.getImg(), helper.getView(R.id.imgurl));
                helper.setImageResource(R.id.RoundedImage, R.mipmap.default_head_comment);
            }

        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showToast(BaseRecycleHFActivity.this, "点击item" + position);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(linearLayoutManager);


        // Both helpers call methods on mAdapter, so they must run after it is created, and they
        // are added before setAdapter.
        addHeaderView();//添加头部
        addFooterView();//添加尾部

        mainRecycler.setAdapter(mAdapter);
    }

    private void addHeaderView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so the view is not
        // added there; the layout params are then replaced with full-width, wrap-height ones.
        View headerView = getLayoutInflater().inflate(R.layout.item_base_adapter_head, (ViewGroup) mainRecycler.getParent(), false);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) headerView.findViewById(R.id.title)).setText("这是一个头部");
        // Both the header and the footer layout must contain views with ids title and btn; if
        // either is missing, findViewById returns null and these calls throw.
        headerView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.showToast(BaseRecycleHFActivity.this, "点击头部");
            }
        });

        //添加到头部
        mAdapter.addHeaderView(headerView);

    }

    private void addFooterView() {

        // Built the same way as the header: inflated without attaching, then given full-width,
        // wrap-height params.
        View footerView = getLayoutInflater().inflate(R.layout.item_base_adapter_foot, (ViewGroup) mainRecycler.getParent(), false);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) footerView.findViewById(R.id.title)).setText("这是一个脚部");
        footerView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(BaseRecycleHFActivity.this, "点击脚部");
            }
        });
        // Appended to the adapter as the footer, after the last data row.
        mAdapter.addFooterView(footerView);
    }

    /**
     * Alternates the url by index parity: even indexes get the first address and odd ones the
     * second, all with the same image.
     */
    private void setData() {

        dataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            VideoModel model = new VideoModel();
            model.setTitle("标题" + i);
            if (i % 2 == 0) {
                model.setUrl("https://res.example/cw_145225549855002");
            } else {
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
