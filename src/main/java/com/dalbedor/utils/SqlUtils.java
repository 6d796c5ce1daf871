/*
 * Checks whether a SQLite table exists by querying sqlite_master. Helpers box double arrays and
 * turn arguments into strings for query binding.
 */
package com.dalbedor.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Sql操作类
 */
public class SqlUtils {

	/**判断数据表是否存在*/
	public static boolean isExistsTable(String table, SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			String sql = "SELECT name FROM sqlite_master"
					+ " WHERE type='table' AND name=?";
			// The table name is passed as a bound argument rather than joined into the SQL text.
			cursor = db.rawQuery(sql, SqlUtils.newString(table));
			// Any returned row means the table exists. The finally block closes the cursor on both
			// the return path and the exception path.
			return cursor.moveToNext();
		} finally {
			if (null != cursor)
				cursor.close();
		}
	}
	
	/**转换Double[]数组*/
	public static Double[] newDouble(double... args) {
		Double[] result = new Double[args.length];
		for(int i=0; i<result.length; i++) {
			result[i] = args[i];
		}
		return result;
	}

	/**转换String[]数组*/
	public static String[] newString(Object... args) {
		String[] result = new String[args.length];
		for(int i=0; i<result.length; i++) {
			// A null argument throws NullPointerException here.
			result[i] = args[i].toString();
		}
		return result;
	}

}
