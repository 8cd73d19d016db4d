// Stand-in for the adapter library's multi-type row (not the real library; no registry serves it):
// only what this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The row's type: a key of the adapter's type-to-layout pairs. */
    int getItemType();
}
