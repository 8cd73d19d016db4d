package com.selrotix.voiceservice.information.model;

//添加紧急联系人返回
public class ImproveEmergencyContactsMode {
    // Number of contacts saved so far, as a decimal string.
    private String count;

    public String getCount() {
        return count;
    }
}
