/*
 * Creates sdkPlayer.db at version 1 with a resume-point table and a tracker table. The tracker
 * table gets one TEXT column per key of ActionTrackerColumns.columns, in array order.
 */
package com.braroto.sdk.play.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braroto.sdk.play.ActionTrackerColumns;

/**
 * The player's database: resume points (sdkPlayer_table) and unsent tracker reports
 * (sdkPlayer_table_actionTracker).
 */
public class PlayerDbHelper extends SQLiteOpenHelper {

    public PlayerDbHelper(Context context) {
        super(context, "sdkPlayer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sdkPlayer_table (m_uu TEXT, m_vu TEXT, m_position INTEGER, m_defination TEXT)");
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS sdkPlayer_table_actionTracker (");
        // Builds "ver TEXT, p1 TEXT, ..." with a comma only before the second and later names.
        for (int i = 0; i < ActionTrackerColumns.columns.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(ActionTrackerColumns.columns[i]).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
