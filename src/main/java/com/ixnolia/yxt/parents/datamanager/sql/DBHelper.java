/*
 * Gives the app one shared SQLite helper, built lazily on App.mContext under the class lock in
 * getInstance. getDb returns that helper's writable database, and initDao registers the three DAOs
 * with it.
 */
package com.ixnolia.yxt.parents.datamanager.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalbedor.database.sql.BaseDbHelper;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.DownloadTaskDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;

public class DBHelper extends BaseDbHelper {

    private static DBHelper helper = null;

    public DBHelper(Context context) {
        super(context);
    }

    public static SQLiteDatabase getDb(){
        return getInstance().getWritableDatabase();
    }

    public static synchronized DBHelper getInstance(){
        if (helper == null) {
            helper = new DBHelper(App.mContext);
        }
        return helper;
    }

    @Override
    public void initDao(SQLiteDatabase db) {
        JPushMsgDao.getInstance().init(db, this);
        ReadedMsgDao.getInstance().init(db, this);
        DownloadTaskDao.getInstance().init(db, this);
    }

}
