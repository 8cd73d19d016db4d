package com.selrotix.core.http.listener;

/**
 * Receives the result of a request. onNoNet() is called when the request failed for want of a
 * network; screens override it to offer a retry.
 */
public abstract class HttpOnNextListener<T> {
    public abstract void onNext(T t);

    public void onNoNet() {
    }
}
