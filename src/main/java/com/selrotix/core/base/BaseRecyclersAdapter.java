/*
 * Generic RecyclerView adapter: subclasses supply the row layout, a holder factory and a binder,
 * while this class handles inflation, row counting and tap dispatch. The list passed in is stored,
 * not copied, so changes the caller makes to it show after a notify call. A null list counts as
 * zero rows.
 */
package com.selrotix.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a list: each row inflates getLayout(), is wrapped by createViewHolder() and
 * filled by bingView(). A row tap goes to the OnItemClickListener, when one is set.
 */
public abstract class BaseRecyclersAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> list;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclersAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params but RecyclerView attaches it itself.
        return createViewHolder(LayoutInflater.from(context).inflate(getLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new click listener is set on each bind and replaces the one from the row's previous
        // item; the listener field is read at tap time, so one set after binding still takes
        // effect.
        bingView(holder, list.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so the adapter can be created before its data arrives.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void bingView(RecyclerView.ViewHolder holder, T t, int position);

    protected abstract RecyclerView.ViewHolder createViewHolder(View view);

    protected abstract int getLayout();

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the position captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
