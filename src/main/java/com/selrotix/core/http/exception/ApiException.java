package com.selrotix.core.http.exception;

/**
 * A call the server refused; the message is the server's own.
 */
public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
