/*
 * Single-table DAO base. init must run first: it reads the entity type from the subclass's type
 * argument, names the table after that class and creates a column for each field marked with
 * ParamsType, with the KEY fields forming the primary key. Subclasses convert between entity and
 * row with b2c and c2b. The query methods take a where clause with ? placeholders, and
 * SqlUtils.newString turns the args into its String[] selection arguments.
 */
package com.dalbedor.database.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalbedor.database.help.ParamsType;
import com.dalbedor.utils.SqlUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * 单表Dao：表名为实体类名，列为实体中带@ParamsType的字段，KEY字段组成主键。
 * 条件中的参数一律以绑定参数传入。
 */
public abstract class BaseDao<T> {

    protected SQLiteDatabase db;

    protected BaseDbHelper helper;

    protected String table;

    public abstract ContentValues b2c(T data);

    public abstract T c2b(Cursor cursor);

    /** 绑定数据库，表不存在时按实体字段创建 */
    public void init(SQLiteDatabase db, BaseDbHelper helper) {
        this.db = db;
        this.helper = helper;
        // This only works when the concrete subclass extends BaseDao<Entity> directly; the first
        // type argument of that superclass is taken as the entity.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        table = type.getSimpleName();
        StringBuilder columns = new StringBuilder();
        StringBuilder keys = new StringBuilder();
        for (Field field : type.getDeclaredFields()) {
            ParamsType params = field.getAnnotation(ParamsType.class);
            if (params == null) {
                continue;
            }
            Class<?> c = field.getType();
            // String maps to TEXT, float and double (boxed or not) to REAL, and any other field
            // type to INTEGER; a long or boolean field, for example, becomes INTEGER.
            String sqlType = (c == String.class) ? "TEXT"
                    : (c == float.class || c == double.class || c == Float.class || c == Double.class) ? "REAL" : "INTEGER";
            columns.append(columns.length() > 0 ? ", " : "").append(field.getName()).append(' ').append(sqlType);
            if (params.value() == ParamsType.Type.KEY) {
                keys.append(keys.length() > 0 ? ", " : "").append(field.getName());
            }
        }
        if (keys.length() > 0) {
            // Two KEY fields a and b give ", PRIMARY KEY (a, b)", a composite key.
            columns.append(", PRIMARY KEY (").append(keys).append(')');
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }

    /** 保存，主键相同则替换 */
    public boolean save(T data) {
        // CONFLICT_REPLACE removes the row with the same primary key and inserts the new one; -1
        // means the insert failed.
        return db.insertWithOnConflict(table, null, b2c(data), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public boolean deleteAllByCondition(String where, Object... args) {
        // True only when at least one row was deleted.
        return db.delete(table, where, SqlUtils.newString(args)) > 0;
    }

    public List<T> getAllByCondition(String where, Object... args) {
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.query(table, null, where, SqlUtils.newString(args), null, null, null);
        try {
            while (cursor.moveToNext()) {
                result.add(c2b(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public int getCountByCondition(String where, Object... args) {
        // where is pasted into the SQL text, so it must not be empty; the values go in through the
        // bound args.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE " + where, SqlUtils.newString(args));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** 第一条符合条件的记录，没有则为null */
    public T getByCondition(String where, Object... args) {
        List<T> all = getAllByCondition(where, args);
        // Reads every matching row and returns the first.
        return all.isEmpty() ? null : all.get(0);
    }
}
