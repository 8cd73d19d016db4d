/*
 * Emergency contact reply: a count and one ListBean per contact, each with id, phone, name,
 * organization and a type label. Fields have getters only.
 */
package com.selrotix.voiceservice.information.model;

import java.util.List;

//紧急联系人数量及列表
public class ContactCountMode {
    // Number of contacts.
    private int content;
    private List<ListBean> list;

    public int getContent() {
        return content;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contact; every field is a string, phone included.
     */
    public static class ListBean {
        private String id;
        private String phone;
        private String userName;
        private String organization;
        // Label of the contact type.
        private String type;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrganization() {
            return organization;
        }

        public String getType() {
            return type;
        }
    }
}
