/*
 * Holds the items shown in a sectioned list: each SectionModel wraps one ListBean, with a flag
 * that marks the entry as a header row when the first constructor is used.
 */
package com.selrotix.voiceservice.home.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionModel extends SectionEntity<SectionModel.ListBean> {

    public SectionModel(boolean isHeader, ListBean header) {
        super(isHeader, header);
    }

    public SectionModel(ListBean header) {
        super(header);
    }
    /**
     * Holds the data for one row: a heading text and a body text, both null until set.
     */
    public static class ListBean{
        private String headtitle;
        private String content;

        public String getHeadtitle() {
            return headtitle;
        }

        public void setHeadtitle(String headtitle) {
            this.headtitle = headtitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
