package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2's ResponseInfo: the answer of a successful request.
 */
public final class ResponseInfo<T> {

    /**
     * Only the result is kept, unlike xUtils' ResponseInfo, which also carries the status code and
     * headers.
     */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
