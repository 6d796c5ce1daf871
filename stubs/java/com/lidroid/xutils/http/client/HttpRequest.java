package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest; only its method names are used.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    /**
     * Only GET and POST, unlike xUtils' HttpMethod, which also has PUT, DELETE, HEAD and others.
     */
    public enum HttpMethod {
        GET, POST
    }
}
