package com.lecloud.common.base.net.json;

/**
 * Holder of a parsed response.
 */
public class ResultJson<T>
{
	private T data;

	public T getData()
	{
		return data;
	}

	public void setData(T data)
	{
		this.data = data;
	}
}
