package com.selrotix.core.http.api;

/**
 * Envelope of every reply: state is "success" when data holds the result, otherwise msg says
 * why the call was refused.
 */
public class HttpResult<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
