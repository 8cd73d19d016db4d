// Stand-in for the adapter library's drag-and-swipe adapter (not the real library; no registry
// serves it): only what this app calls, written from its callers. A long press on a row starts a
// drag through the given ItemTouchHelper; ItemDragAndSwipeCallback reports the gestures here, and
// this moves or removes the row in the data list and tells the listeners.
package com.chad.library.adapter.base;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper itemTouchHelper;
    private boolean swipeEnabled;
    private OnItemDragListener dragListener;
    private OnItemSwipeListener swipeListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void enableSwipeItem() {
        swipeEnabled = true;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        dragListener = listener;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
        swipeListener = listener;
    }

    public boolean isItemDraggable() {
        return itemTouchHelper != null;
    }

    public boolean isItemSwipeEnable() {
        return swipeEnabled;
    }

    public boolean isHeaderOrFooter(RecyclerView.ViewHolder holder) {
        return isHeaderOrFooter(holder.getItemViewType());
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        final K holder = super.onCreateViewHolder(parent, viewType);
        if (!isHeaderOrFooter(viewType)) {
            holder.itemView.setOnLongClickListener(v -> {
                if (itemTouchHelper == null) return false;
                itemTouchHelper.startDrag(holder);
                return true;
            });
        }
        return holder;
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (dragListener != null) dragListener.onItemDragStart(holder, dataPosition(holder));
    }

    /** Moves the dragged row to the target's place in the data list and on screen. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = dataPosition(source);
        int to = dataPosition(target);
        mData.add(to, mData.remove(from));
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (dragListener != null) dragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (dragListener != null) dragListener.onItemDragEnd(holder, dataPosition(holder));
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
        if (swipeListener != null) swipeListener.onItemSwipeStart(holder, dataPosition(holder));
    }

    /** Removes the swiped row from the data list and from the screen. */
    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int index = dataPosition(holder);
        mData.remove(index);
        notifyItemRemoved(holder.getAdapterPosition());
        if (swipeListener != null) swipeListener.onItemSwiped(holder, index);
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
        if (swipeListener != null) swipeListener.clearView(holder, dataPosition(holder));
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
        if (swipeListener != null) swipeListener.onItemSwipeMoving(canvas, holder, dX, dY, isCurrentlyActive);
    }
}
