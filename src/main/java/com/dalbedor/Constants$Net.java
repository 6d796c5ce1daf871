package com.dalbedor;

/**
 * 各种请求参数请写到此类
 */
public class Constants$Net {

    /**
     * Timeouts are in milliseconds: 15000 is 15 seconds.
     */
    public static final int NTE_CONNECT_TIMEOUT = 15000;

    public static final int NTE_READ_TIMEOUT = 15000;

    public static final int NTE_READ_BUFFER_SIZE = 1024;

}
