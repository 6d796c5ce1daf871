/*
 * Holds shared network settings: connect and read timeouts of 15000 each, and a read buffer size
 * of 1024.
 */
package com.dalbedor;

/**
 * 常量类
 */
public final class Constants {

    private Constants() {
    }//构造方法私有，防止被实例化

    /**
     * 各种请求参数请写到此类
     */
    public static class Net {

        public static final int NTE_CONNECT_TIMEOUT = 15000;

        public static final int NTE_READ_TIMEOUT = 15000;

        public static final int NTE_READ_BUFFER_SIZE = 1024;

    }
}
