/*
 * Runtime field annotation read by BaseDao.init: a marked field becomes a table column, and with
 * KEY it is also part of the primary key.
 */
package com.dalbedor.database.help;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记实体中需要存入数据表的字段，KEY为主键的一部分
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamsType {

    /**
     * A field marked without an argument is a plain column.
     */
    Type value() default Type.COLUMN;

    enum Type {
        /** 主键（可多个组成联合主键） */
        KEY,
        /** 普通列 */
        COLUMN
    }
}
