// Stand-in for the adapter library's row holder (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    /** Taps on this child go to the adapter's OnItemChildClickListener with the row's position. */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter.onItemChildClickListener != null) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, adapter.dataPosition(this));
            }
        });
        return this;
    }

    /** Long presses on this child go to the adapter's OnItemChildLongClickListener. */
    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> adapter.onItemChildLongClickListener != null
                && adapter.onItemChildLongClickListener.onItemChildLongClick(adapter, v, adapter.dataPosition(this)));
        return this;
    }
}
