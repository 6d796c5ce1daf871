/*
 * Stores playback resume rows and action-tracker rows in SQLite through a process-wide singleton
 * whose PlayerDbHelper is built from the first Context given to getInstance. Each write and each
 * query opens the database and closes it again before returning. saveVideoConfig queries and
 * deletes before it inserts, so it keeps one row per user/video pair, and it empties the table
 * once it holds more than 20 rows. The action-tracker methods map ActionTrackerColumns names to
 * values in both directions.
 */
package com.braroto.sdk.play.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.braroto.sdk.play.ActionTrackerColumns;
import com.braroto.sdk.play.entity.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerDatabase {
	/**
	 * Each write and query below uses this helper; insertRow and deleteRows take a helper
	 * parameter, and every caller here passes this field.
	 */
	private static PlayerDbHelper dbHelper;
	private static PlayerDatabase instance;

	private PlayerDatabase(Context context){
		dbHelper = new PlayerDbHelper(context);
	}
	
	public static PlayerDatabase getInstance(Context context) {
        // The first call creates the instance; later calls return it and ignore the Context they
        // pass.
        if (instance == null) {
            instance = new PlayerDatabase(context);
        }
        return instance;
    }
	
	
	/**
	 * Opens the database for a single row and closes it at once, so a run of inserts reopens it
	 * each time.
	 */
	public void insertRow(SQLiteOpenHelper dbHelper, String table, ContentValues values){
		if(dbHelper != null){
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			database.insert(table, null, values);
			database.close();
		}
	}
	
	public void deleteRows(SQLiteOpenHelper dbHelper, String table, String whereClause, String[] whereArgs){
		if(dbHelper != null) {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			database.delete(table, whereClause, whereArgs);
			database.close();
		}
	}
	
	/**
	 * Maps each row of sdkPlayer_table to a Config holding only uu, vu, seek (from m_position) and
	 * definition. It returns an empty list when nothing matches and null when the helper is null
	 * or any step throws; null where, order and limit arguments select all rows.
	 */
	public List<Config> queryVideoConfigs(String whereClause, String[] whereArgs, String orderBy, String limit){
		List<Config> configs = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try{
			if(dbHelper != null) {
				database = dbHelper.getReadableDatabase();
				cursor = database.query("sdkPlayer_table", null, whereClause, whereArgs, null, null, orderBy, limit);
				configs = new ArrayList<Config>();
				while (cursor != null && cursor.moveToNext()) {
					Config config = new Config();
					String uu = cursor.getString(cursor.getColumnIndex("m_uu"));
					String vu = cursor.getString(cursor.getColumnIndex("m_vu"));
					int position = cursor.getInt(cursor.getColumnIndex("m_position"));
					String defination = cursor.getString(cursor.getColumnIndex("m_defination"));
					config.setSeek(position);
					config.setUserUnique(uu);
					config.setVideoUnique(vu);
					config.setDefination(defination);
					configs.add(config);
				}
				if(null != cursor){
					cursor.close();
				}
				database.close();
			}
		}catch (Exception e){
			configs = null;
		}
		
		return configs;
	}
	
	public Config getVideoConfig(String m_uu, String m_vu){
		// Several rows for one pair are possible, and the last one returned wins; the result is
		// null when there is none or the query failed.
		List<Config> temp = queryVideoConfigs("m_uu=? and m_vu=?", new String[]{m_uu, m_vu}, null, null);
		if(null!= temp && temp.size()>=1){
			Log.e("DBHelper", "[DBHelper][getVideoConfig] query data lager than " + temp.size() + " !!");
			Log.e("DBHelper", "[DBHelper][getVideoConfig] =============================== end");
			return temp.get(temp.size() - 1);
		}
		return null;
	}
	
	
	
	public void saveVideoConfig(String m_uu, String m_vu, int position, String definition){
		if(dbHelper != null){
			/**limited size to 20*/
			List<Config> temp = queryVideoConfigs(null, null, null, null);

			Log.e("DBHelper", "[DBHelper][setVideoConfig] ======================= end");
			// The check counts all rows: with 21 stored, the table is emptied and then holds only
			// the new row, while with exactly 20 a new pair grows it to 21 and the next save
			// empties it.
			if(null!=temp && temp.size()>20){
				Log.e("DBHelper", "[DBHelper][setVideoConfig] size is lager than 20 !!,delete all data");
				deleteRows(dbHelper, "sdkPlayer_table", null, null);
			}else{
				// Deletes any earlier rows for the same uu/vu, so the insert below leaves one row
				// for that pair.
				List<Config> temps = queryVideoConfigs("m_uu=? and m_vu=?", new String[]{m_uu, m_vu}, null, null);
				if(null != temps && temps.size()>=1){
					Log.e("DBHelper", "[DBHelper][setVideoConfig] query not unique, delete!! count:" + temps.size());
					
					for(int i = 0; i < temps.size(); i ++){
						Config config = temps.get(i);
						deleteRows(dbHelper, "sdkPlayer_table", "m_uu=? and m_vu=?", new String[]{config.getUserUnique(), config.getVideoUnique()});
					}
					Log.e("DBHelper", "[DBHelper][setVideoConfig] ======================= end");
				}
			}
			
			ContentValues values = new ContentValues();
			values.put("m_uu", m_uu);
			values.put("m_vu", m_vu);
			values.put("m_position", position);
			values.put("m_defination", definition);
			Log.e("DBHelper", "[DBHelper][setVideoConfig]保存的数据有:uu=" + m_uu + ";vu=" + m_vu + ";position=" + position + ";defination=" + definition);
			insertRow(dbHelper, "sdkPlayer_table", values);
		}
	}
	
	public Map<String, String> getActionTracker(){
		SQLiteDatabase database = null;
		Cursor cursor = null;
		Map<String, String> maps = null;
		try{
			// A failed query is caught and yields null; the cursor and database are closed in
			// finally either way.
			database = dbHelper.getReadableDatabase();
			cursor = database.query("sdkPlayer_table_actionTracker", null, null, null, null, null, null, null);
			// Only the last row in cursor order is read; columns that are null or empty are left
			// out, and the LinkedHashMap keeps ActionTrackerColumns order.
			if(null != cursor && cursor.moveToLast()){
				maps = new LinkedHashMap<String, String>();
				for(int i = 0; i < ActionTrackerColumns.columns.length; i++){
					String value = cursor.getString(cursor.getColumnIndex(ActionTrackerColumns.columns[i]));
					if(null != value && !value.isEmpty()){
						maps.put(ActionTrackerColumns.columns[i], value);
					}
				}
			}else{
				maps = null;
			}
		}catch(Exception e){
		}finally{
			if(null != cursor){
				try{
					cursor.close();
				}catch(Exception e){
				
				}
			}
			if(null != database){
				try{
					database.close();
				}catch(Exception e){
					
				}
			}
		}
		
		return maps;
	}
	
	public void saveActionTracker(Map<String, String> maps){
		ContentValues values = new ContentValues();
		// Only keys named in ActionTrackerColumns are copied, so other map entries are dropped;
		// maps must not be null.
		for(String column : ActionTrackerColumns.columns){
			if(maps.containsKey(column)){
				values.put(column, maps.get(column));
			}
		}
		insertRow(dbHelper, "sdkPlayer_table_actionTracker", values);
	}
	
	public void deleteActionTracker(Map<String, String> maps){
		// Builds an AND of equality tests in the map's iteration order, e.g. {a=1, b=2} gives "a=?
		// and b=?" with args ["1","2"]; keys go into the SQL text while values are bound as
		// arguments.
		Iterator<Map.Entry<String, String>> iter = maps.entrySet().iterator();
		StringBuilder sql = new StringBuilder();
		List<String> list = new ArrayList<String>();
		while(iter.hasNext()){
			Map.Entry<String, String> entry = iter.next();
			list.add(entry.getValue());
			if(iter.hasNext()){
				sql.append(entry.getKey() + "=? and ");
			}else{
				sql.append(entry.getKey() + "=?");
			}
		}
		String whereClause = sql.toString();
		String[] whereArgs = list.toArray(new String[list.size()]);
		deleteRows(dbHelper, "sdkPlayer_table_actionTracker", whereClause, whereArgs);
	}
	
}
