package com.dalbedor;

/**
 * 常量类
 */
public final class Constants {

    /**
     * The class only groups constants, so it must never be instantiated.
     */
    private Constants() {
    }//构造方法私有，防止被实例化

}
