/*
 * Shows a grouped list in which each of six header rows is followed by four content rows, using a
 * section quick adapter with separate layouts for headers and items. initView sets the title and
 * back button. setData then fills dataList before initview builds the adapter over it. Tapping any
 * row shows a long toast with that entry's header title or content text.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.SectionModel;

import java.util.ArrayList;

/**
 * 分层布局---适配器使用
 */
public class BaseSectionRecycleActivity extends HttpToolBarActivity {
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    private BaseSectionQuickAdapter<SectionModel,BaseViewHolder> mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private View notDataView;
    private ArrayList<SectionModel> dataList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_adapter;
    }

    @Override
    protected void initView() {
        setTitle("分组布局万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setData();
        initview();
    }

    private void initview() {
        // The first layout is for content rows and the second for header rows. convert reads body
        // and convertHead reads header, so each model must carry the part that matches its
        // isHeader flag.
        mAdapter = new BaseSectionQuickAdapter<SectionModel,BaseViewHolder>(R.layout.item_base_section_content_adapter,R.layout.item_base_section_head_adapter,dataList) {

            @Override
            protected void convert(BaseViewHolder helper, SectionModel item, int position) {
                helper.setText(R.id.title,item.body.getContent());
            }

            @Override
            protected void convertHead(BaseViewHolder helper, SectionModel item) {
                helper.setText(R.id.headtitle,item.header.getHeadtitle());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes dataList directly, and that list holds headers and items in
                // one flat sequence. Header 0 is at 0 and its items at 1 to 4, so position 5 is
                // the second header.
                SectionModel item = dataList.get(position);
                if(item.isHeader){
                    Toast.makeText(BaseSectionRecycleActivity.this, item.header.getHeadtitle(), Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(BaseSectionRecycleActivity.this, item.body.getContent(), Toast.LENGTH_LONG).show();
                }
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        linearLayoutManager = new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(linearLayoutManager);
        mainRecycler.setAdapter(mAdapter);
    }

    private void setData() {
        dataList = new ArrayList<>();
        // The flat order is header i followed by its four items, giving 30 entries. Headers use
        // the two-argument constructor with true, and items use the one-argument constructor.
        for (int i=0;i<6;i++){
            SectionModel.ListBean headbean = new SectionModel.ListBean();
            headbean.setHeadtitle("头布局"+i);
            SectionModel headmodel = new SectionModel(true,headbean);
            dataList.add(headmodel);
            for (int j=0;j<4;j++){
                SectionModel.ListBean listBean = new SectionModel.ListBean();
                listBean.setContent("子布局"+j);
                SectionModel model = new SectionModel(listBean);
                dataList.add(model);
            }
        }
        ToastUtils.showToast(this,"");
    }
}
