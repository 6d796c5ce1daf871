/*
 * Opens app_data.db at version 1 and passes the database to initDao both on creation and on each
 * open, so every Dao gets the live database and creates its table if it is missing.
 */
package com.dalbedor.database.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库打开类，创建和每次打开时都调用initDao，让各Dao拿到数据库并建表
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "app_data.db";

    private static final int DB_VERSION = 1;

    public BaseDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        initDao(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // On a new database onCreate runs before onOpen, so initDao runs twice; IF NOT EXISTS
        // makes the second run create nothing.
        initDao(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public abstract void initDao(SQLiteDatabase db);
}
