package com.selrotix.voiceservice.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the multi-type list: rows without a url are type 1, rows with one type 2.
 */
public class MultipleModel extends VideoModel implements MultiItemEntity {
    @Override
    public int getItemType() {
        return getUrl() == null ? 1 : 2;
    }
}
