/*
 * Registration reply that carries only the new user's id, as a string.
 */
package com.selrotix.voiceservice.information.model;

//新用户注册返回
public class NewUserRegistrationMode {
    private String userid;

    public String getUserid() {
        return userid;
    }
}
