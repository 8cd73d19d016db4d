package com.selrotix.voiceservice.information.model;

//法律声明、使用说明等文档内容
public class BmBaseInfosMode {
    // HTML of the document.
    private String content;

    public String getContent() {
        return content;
    }
}
