/*
 * Shows each VideoModel as a row and registers that row's cover image and play button with the
 * SmallVideoHelper. It forwards two kinds of clicks to listeners set by the activity. Each row's
 * position is stored as a view tag on the row and on its button, and both click paths read it back
 * from there. setVideoHelper has to be called before any row is bound.
 */
package com.selrotix.voiceservice.home.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selrotix.core.utils.ImageLoader;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.home.model.VideoModel;
import com.selrotix.voiceservice.utils.SmallVideoHelper;

import java.util.ArrayList;

public class VideoPlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private OnItemClickListener mOnItemClickListener = null;
    private ArrayList<VideoModel> dataList;
    Context mContext;
    /**
     * Passed to addVideoPlayer as each row's play tag.
     */
    public static final String TAG = "list";

    public void setclickClick(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
    public interface ClickListener {
        void clickClick(int position);
    }

    private SmallVideoHelper smallVideoHelper;
    private SmallVideoHelper.GSYSmallVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Overwritten on every bind with that row's new cover view, so it only ever holds the most
     * recent one.
     */
    ImageView imageView;
    ClickListener clickListener;

    public VideoPlayerListAdapter(ArrayList<VideoModel> mlist, Context mContext) {
        this.dataList = mlist;
        this.mContext = mContext;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate( R.layout.item_video_player_list,parent,false);
        // The adapter itself is the row click listener, so whole-row taps reach onClick and from
        // there mOnItemClickListener.
        itemView.setOnClickListener(this);
        return new ListviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListviewHolder) {
            ListviewHolder listviewHolder = (ListviewHolder) holder;
            //将position保存在itemView的Tag中，以便点击时进行获取
            listviewHolder.itemView.setTag(position);

            // Each bind creates a fresh ImageView as the row's cover and hands it to the helper
            // along with the row's container and play button.
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //这里使用的glide参数，可自己更换为其他图片加载工具
            ImageLoader.getInstance().initGlide(mContext).loadImage(dataList.get(position).getImg(),imageView);
            //增加封面
            smallVideoHelper.addVideoPlayer(position, imageView, TAG, listviewHolder.container,
                    listviewHolder.btn);

            listviewHolder.btn.setTag(position);
            listviewHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position back from the button's tag set just above, not from the
                    // bind parameter.
                    int position = Integer.parseInt(v.getTag().toString());

                    // With no listener set, a button press does nothing.
                    if(clickListener != null){
                        clickListener.clickClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setVideoHelper(SmallVideoHelper smallVideoHelper, SmallVideoHelper.GSYSmallVideoHelperBuilder gsySmallVideoHelperBuilder) {
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    class ListviewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;
        ImageView btn;

        public ListviewHolder(View itemView) {
            super(itemView);
            // The item layout must provide list_item_container as a FrameLayout and list_item_btn
            // as an ImageView, or these assignments fail.
            container = itemView.findViewById(R.id.list_item_container);
            btn = itemView.findViewById(R.id.list_item_btn);
        }
    }
}
