/*
 * Shows a vertical list of six placeholder video entries whose rows can be reordered by dragging
 * and swiped away sideways. initView builds the list in setData first, then initview hands it to a
 * draggable adapter, wires an ItemTouchHelper built from the library callback so touch gestures
 * reach that adapter, and subscribes the two listener fields to drag and swipe events. Those
 * listeners only write log lines and never touch the data themselves. The toolbar back arrow
 * finishes the activity.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;
import com.selrotix.voiceservice.home.model.VideoModel;

import java.util.ArrayList;

/**
 * 万能拖动适配器
 */
public class BaseDragSwipeRecycleActivity extends HttpToolBarActivity {

    /**
     * Filled by the matching view-binding class with the view whose id is main_recycler, so it
     * must stay non-private for that class to assign it.
     */
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    private View notDataView;
    /**
     * Created in setData and passed to the adapter in initview, so it must be built before the
     * adapter is.
     */
    private ArrayList<VideoModel> dataList;
    private BaseItemDraggableAdapter<VideoModel, BaseViewHolder> mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Tag for every log line written by the drag and swipe listeners below.
     */
    private static final String TAG = "BaseDragSwipeRecycleActivity";

    @Override
    protected void initView() {
        setTitle("万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDragSwipeRecycleActivity.this.finish();
            }
        });
        // Order matters: initview passes dataList to the adapter constructor, so calling it before
        // setData would give the adapter a null list.
        setData();
        initview();
    }

    private void initview() {

        // Each row uses the drag-swipe item layout and shows only the model's title, the one field
        // setData fills.
        mAdapter = new BaseItemDraggableAdapter<VideoModel, BaseViewHolder>(R.layout.item_drag_swipe_adapter, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item, int position) {
                helper.setText(R.id.title, item.getTitle());
            }
        };
        linearLayoutManager = new LinearLayoutManager(this);

        mainRecycler.setLayoutManager(linearLayoutManager);
        mainRecycler.setAdapter(mAdapter);

        //添加拖动和滑动
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        // The helper turns touch gestures into callback events, and the callback forwards them to
        // mAdapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mainRecycler);

        // The same helper instance is handed to the adapter so it can start drags from its rows.
        mAdapter.enableDragItem(itemTouchHelper);//添加拖动
        mAdapter.setOnItemDragListener(onItemDragListener);

        mAdapter.enableSwipeItem();//添加侧滑删除
        // Both listener fields are initialized when the activity is constructed, so they are
        // already set here even though they are declared further down.
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);//订阅滑动事件
    }

    //订阅你的滑动事件
    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position) {
            // Logs the adapter position at which a swipe gesture starts.
            Log.d(TAG, "view swiped start: " + position);
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int position) {
            // Logs the position when the row's swipe state is reset.
            Log.d(TAG, "View reset: " + position);
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            // Logs once a swipe completes; nothing here changes dataList.
            Log.d(TAG, "View Swiped: " + position);
        }

        // Left empty, so nothing extra is drawn while a row is being swiped.
        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    //订阅您的拖动事件
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        /**
         * 拖拽开始
         * @param viewHolder The view holder whose drag is started
         * @param pos The position of the view holder
         */
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Logs only that a drag began, without the position.
            Log.d(TAG, "drag start");
        }

        /**
         * 拖住移动
         * @param source The {@link RecyclerView.ViewHolder} currently being dragged by the user.
         * @param from   The position from this view holder's position is dragged from.
         * @param target the {@link RecyclerView.ViewHolder} over which the currently active item is being dragged.
         * @param to     The position to this view holder's position is to.
         */
        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Positions are read from the two holders rather than the from and to arguments; for
            // example, moving row 2 over row 3 logs 2 and 3.
            Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        /**
         * 拖动结束
         * @param viewHolder The view holder whose drag is ended
         * @param pos The position of the view holder
         */
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Logs only that the drag finished; the final order is not reported.
            Log.d(TAG, "drag end");
        }
    };

    /**
     * Builds six models, indexes 0 to 5, each with a title ending in its index; url and image stay
     * unset because this row layout shows only the title.
     */
    private void setData() {

        dataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            VideoModel model = new VideoModel();
            model.setTitle("标题" + i);
            dataList.add(model);
        }
    }

    @Override
    protected int getLayoutId() {
        // Shared with the other list activities; it must contain a view with id main_recycler for
        // the binding to succeed.
        return R.layout.activity_base_adapter;
    }

}
