/*
 * Holds a single version string as a plain bean, read and written only through its getter and
 * setter.
 */
package com.selrotix.voiceservice.information.model;

//获取版本信息
public class VersionNumberModel {
    private String VersionNumber;

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }
}
