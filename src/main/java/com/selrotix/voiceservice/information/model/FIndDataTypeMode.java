/*
 * Dictionary reply made of label and value pairs; the edit form shows the labels and sends the
 * value of the one chosen.
 */
package com.selrotix.voiceservice.information.model;

import java.util.List;

//字典查询返回
public class FIndDataTypeMode {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
