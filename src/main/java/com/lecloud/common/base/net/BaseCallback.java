package com.lecloud.common.base.net;

/**
 * Callback of the requests built by BaseRequest.Builder.
 */
public interface BaseCallback<T> extends Callback<T>
{
}
