/*
 * Shows six placeholder entries in a vertical list where each row picks one of two layouts by its
 * item type. initView builds the data first, then initview passes it to a multi-type adapter along
 * with the multipleLayout table, which pairs type 1 and type 2 with their layouts. Rows fade in on
 * first appearance, and taps on a row or on a type-2 image raise toasts. Which type each model
 * reports is decided by MultipleModel, not in this class.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.MultipleModel;

import java.util.ArrayList;

/**
 * 万能多样式适配器
 */
public class BaseMultipleRecycleActivity extends HttpToolBarActivity {

    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    private View notDataView;
    private ArrayList<MultipleModel> dataList;
    private BaseQuickAdapter adapter;
    /**
     * Multi-type adapter; it chooses a row layout from multipleLayout by each item's view type.
     */
    private BaseMultiItemQuickAdapter<MultipleModel, BaseViewHolder> mAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView() {

        setTitle("多样式万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMultipleRecycleActivity.this.finish();
            }
        });
        // setData must run first because initview passes dataList into the adapter constructor.
        setData();
        initview();
    }

    private void initview() {

        // multipleLayout is a field initialized when the activity is constructed, so it is already
        // set here although it is declared at the end of the class.
        mAdapter = new BaseMultiItemQuickAdapter<MultipleModel, BaseViewHolder>(multipleLayout, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, MultipleModel item, int position) {

                // Only types 1 and 2 are handled; a row of any other type is left unfilled. Type 1
                // shows text and the fixed avatar only, while type 2 also loads the remote image
                // and registers it for clicks.
                switch (helper.getItemViewType()) {

                    case 1:
                        helper.setText(R.id.title, item.getTitle());
                        helper.setText(R.id.url, item.getUrl());
                        helper.setImageResource(R.id.RoundedImage, R.mipmap.default_head_comment);
                        break;
                    case 2:
                        helper.setText(R.id.title, item.getTitle());
                        helper.setText(R.id.url, item.getUrl());
                        ImageLoader.getInstance().initGlide(BaseMultipleRecycleActivity.this).loadImage(item.getImg(), helper.getView(R.id.imgurl));
                        helper.setImageResource(R.id.RoundedImage, R.mipmap.default_head_comment);
                        // Registering imgurl is what routes its taps and long presses to the child
                        // listeners below; type-1 rows skip this, so their images send no child
                        // events.
                        helper.addOnClickListener(R.id.imgurl).addOnLongClickListener(R.id.imgurl);
                        break;

                }

            }


        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showToast(BaseMultipleRecycleActivity.this, "点击item" + position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id check matters because every view registered through addOnClickListener
                // reaches this same listener.
                if (view.getId() == R.id.imgurl) {
                    ToastUtils.showToast(BaseMultipleRecycleActivity.this, "点击图片" + position);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imgurl) {
                    ToastUtils.showToast(BaseMultipleRecycleActivity.this, "长按图片" + position);
                }
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });
        //动画开关
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //这里默认之执行一次动画
        mAdapter.isFirstOnly(true);

        linearLayoutManager = new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(linearLayoutManager);

        // The adapter is attached last, after all listeners and the animation settings are in
        // place.
        mainRecycler.setAdapter(mAdapter);
    }

    /**
     * Even indexes (0, 2, 4) get a url while odd ones (1, 3, 5) never have one set; every entry
     * gets the same image address.
     */
    private void setData() {
        dataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MultipleModel model = new MultipleModel();
            model.setTitle("标题" + i);
            if (i % 2 == 0) {
                model.setUrl("https://res.example/cw_145225549855002");
            }
            model.setImg("http://images.example/uploads/sample.png");
            dataList.add(model);
        }
    }


    @Override
    protected int getLayoutId() {
        // Same layout as the other list activities; it must contain main_recycler.
        return R.layout.activity_base_adapter;
    }

    // 条目类型与对应布局
    private int[][] multipleLayout = new int[][]{
            {1, R.layout.item_base_multipleone_adapter},
            {2, R.layout.item_base_multipletwo_adapter},
    };

}
