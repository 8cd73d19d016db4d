/*
 * Shows a vertical list of six sample video entries inside a pull-to-refresh layout, using a quick
 * adapter that binds a title, a URL, a loaded image and a fixed avatar for each row. initView
 * wires the toolbar back button, then gives the refresh layout its header, footer and listener. It
 * then calls setData before initview, because the adapter is built over dataList and would
 * otherwise be handed a null list. Row taps, image taps and image long presses each show a toast
 * carrying the position. onRefresh and onLoad only reset or advance the paging offset and the
 * refresh flag.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;
import com.selrotix.voiceservice.refresh.LoadBottomView;
import com.selrotix.voiceservice.refresh.RefreshHeadView;
import com.selrotix.voiceservice.refresh.RefreshUtil;

import java.util.ArrayList;

/**
 * 类描述：万能适配器  用法
 */
public class BaseRefreshRecycleActivity extends HttpToolBarActivity implements RefreshUtil.OnRefreshListener{
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    private BaseQuickAdapter<VideoModel,BaseViewHolder> mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private View notDataView;
    private ArrayList<VideoModel> dataList;
    private boolean isRefresh = false;
    /**
     * Paging offset: onRefresh resets it to 0 and each onLoad adds count. After a refresh, three
     * loads move it through 10, 20 and 30.
     */
    private int total = 0;
    private int count = 10;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_base_adapter;
    }

    @Override
    protected void initView() {
        setTitle("万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        twinklingRefresh.setBottomView(new LoadBottomView(this));
        twinklingRefresh.setHeaderView(new RefreshHeadView(this));
        // This activity is passed to RefreshUtil as its OnRefreshListener. The listener adapter
        // RefreshUtil returns is what the layout calls on pull gestures.
        twinklingRefresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        setData();
        initview();
    }

    private void initview() {
        // convert runs for each bound row. It fills the two text views from the model, loads the
        // image through Glide, and registers the image view for child click and long click, so the
        // two child listeners below receive its events.
        mAdapter = new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.item_base_adapter,dataList) {
            @Override
            protected void convert(BaseViewHolder holder, VideoModel model, int position) {
                holder.setText(R.id.title,model.getTitle());
                holder.setText(R.id.url,model.getUrl());
                ImageLoader.getInstance().initGlide(BaseRefreshRecycleActivity.this).loadImage(model.getImg(), holder.getView(R.id.imgurl));
                // The avatar is set to the default drawable on every bind, so a recycled holder
                // never keeps an image from an earlier row.
                holder.setImageResource(R.id.RoundedImage,R.mipmap.default_head_comment);
                holder.addOnClickListener(R.id.imgurl)
                .addOnLongClickListener(R.id.imgurl);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ToastUtils.showToast(BaseRefreshRecycleActivity.this,"点击item"+position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The id check makes this toast answer only the image view, even if more child
                // views are registered later.
                if(view.getId()==R.id.imgurl){
                    ToastUtils.showToast(BaseRefreshRecycleActivity.this,"点击图片"+position);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(view.getId()==R.id.imgurl){
                    ToastUtils.showToast(BaseRefreshRecycleActivity.this,"长按图片"+position);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With isFirstOnly set, the alpha-in animation plays only the first time a position
        // appears, not again when it scrolls back into view.
        mAdapter.isFirstOnly(true);
        linearLayoutManager = new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(linearLayoutManager);
        mainRecycler.setAdapter(mAdapter);
    }

    /**
     * Builds six models titled 标题0 to 标题5. Even indexes (0, 2, 4) get the first URL and odd
     * indexes (1, 3, 5) get the second. Every row uses the same image address.
     */
    private void setData() {
        dataList = new ArrayList<>();
        for (int i=0;i<6;i++){
            VideoModel model = new VideoModel();
            model.setTitle("标题" + i);
            if(i%2==0){
                model.setUrl("https://res.exexm.com/cw_145225549855002");
            }else{
                model.setUrl("http://7xse1z.com1.z0.glb.clouddn.com/1491813192");
            }
            model.setImg("http://images.example/wordpress/wp-content/uploads/2016/03/QQ%E6%88%AA%E5%9B%BE20160309165347.png");
            dataList.add(model);
        }
    }

    @Override
    public void onRefresh() {
        total = 0;
        isRefresh = true;
    }

    @Override
    public void onLoad() {
        total += count;
        isRefresh = false;
    }
}
