// Stand-in for the adapter library's multi-type adapter (not the real library; no registry serves
// it): only what this app calls, written from its callers. Each row's view type is its item type,
// laid out with the layout paired with that type.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final int[][] layouts;

    /** layouts: pairs {item type, layout id}. */
    public BaseMultiItemQuickAdapter(int[][] layouts, List<T> data) {
        super(0, data);
        this.layouts = layouts;
    }

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        for (int[] pair : layouts) {
            if (pair[0] == viewType) return pair[1];
        }
        throw new IllegalArgumentException("no layout for item type " + viewType);
    }
}
