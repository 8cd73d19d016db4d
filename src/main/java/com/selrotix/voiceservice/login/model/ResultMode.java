package com.selrotix.voiceservice.login.model;

//只关心成功与否的接口返回
public class ResultMode {
}
