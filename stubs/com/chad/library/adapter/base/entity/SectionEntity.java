// Stand-in for the adapter library's section row (the library is not served by any registry):
// only what this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * A row of a sectioned list: a header row carries header, an item row carries body.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T header;
    public T body;

    public SectionEntity(boolean isHeader, T header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T body) {
        this.body = body;
    }
}
