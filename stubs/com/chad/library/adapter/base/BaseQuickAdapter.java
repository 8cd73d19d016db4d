// Stand-in for the adapter library's list adapter (not the real library; no registry serves it):
// only what this app calls, written from its callers. Rows of one layout bound by convert(), an
// optional header and footer row, item and child click listeners, a fade-in on first showing.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 1;
    static final int HEADER_VIEW = 0x10000111;
    static final int FOOTER_VIEW = 0x10000333;

    private final int layoutResId;
    protected final List<T> mData;
    private LinearLayout headerLayout, footerLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    OnItemChildLongClickListener onItemChildLongClickListener;
    private int animationType;
    private boolean firstOnly = true;
    private int lastAnimated = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list is kept as null here, so getItemCount then throws, whereas the library's
        // adapter replaces a null list with a new empty one.
        this.mData = data;
    }

    /** Binds one data row; position is its index in the data list. */
    protected abstract void convert(K helper, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void addHeaderView(View header) {
        headerLayout = addTo(headerLayout, header);
    }

    public void addFooterView(View footer) {
        footerLayout = addTo(footerLayout, footer);
    }

    private LinearLayout addTo(LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(view);
        notifyDataSetChanged();
        return layout;
    }

    int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    boolean isHeaderOrFooter(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        return index < mData.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    /** The view type of the data row at index: one type unless a subclass has several. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /** The layout of a data row of this view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == HEADER_VIEW ? headerLayout : viewType == FOOTER_VIEW ? footerLayout
                : LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // Every holder here is a plain BaseViewHolder cast to K, so a BaseViewHolder subclass
        // given as K fails with a ClassCastException where it is used; the library's adapter
        // builds K itself from the adapter's type argument.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (!isHeaderOrFooter(viewType)) {
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, dataPosition(holder));
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isHeaderOrFooter(holder.getItemViewType())) return;
        int index = position - getHeaderLayoutCount();
        bind(holder, mData.get(index), index);
    }

    void bind(K holder, T item, int index) {
        convert(holder, item, index);
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        // In a staggered grid, header and footer rows are not given the full span here, as the
        // library's adapter does when they are attached.
        if (animationType == ALPHAIN && !isHeaderOrFooter(holder.getItemViewType())
                && (!firstOnly || holder.getLayoutPosition() > lastAnimated)) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300);
            lastAnimated = holder.getLayoutPosition();
        }
    }
}
