package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: a failed request (I/O error or an HTTP error status).
 */
public class HttpException extends Exception {

    /**
     * No status code is kept, unlike xUtils' HttpException, which has getExceptionCode.
     */
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
