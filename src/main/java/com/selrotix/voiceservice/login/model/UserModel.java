package com.selrotix.voiceservice.login.model;

import java.io.Serializable;

//登录返回的用户信息
public class UserModel {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        private String userId;
        // Empty until the patient's profile is completed.
        private String age;

        public String getUserId() {
            return userId;
        }

        public String getAge() {
            return age;
        }
    }
}
