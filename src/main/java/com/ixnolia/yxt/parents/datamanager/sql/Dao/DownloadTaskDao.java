package com.ixnolia.yxt.parents.datamanager.sql.Dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalbedor.database.sql.BaseDao;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadState;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;

/**
 * 下载任务记录，以url为主键
 */
public class DownloadTaskDao extends BaseDao<DownloadTask> {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static DownloadTaskDao xdao;

    private DownloadTaskDao() {

    }

    /**
     * Synchronized so that two threads calling it for the first time still create only one
     * instance.
     */
    public static synchronized DownloadTaskDao getInstance() {
        if (xdao == null) {
            xdao = new DownloadTaskDao();
        }
        return xdao;
    }

    @Override
    public ContentValues b2c(DownloadTask data) {
        ContentValues values = new ContentValues();
        values.put("url", data.getUrl());
        values.put("filePath", data.getFilePath());
        values.put("fileName", data.getFileName());
        values.put("title", data.getTitle());
        values.put("thumbnail", data.getThumbnail());
        values.put("description", data.getDescription());
        values.put("date", data.getDate());
        values.put("appId", data.getAppId());
        values.put("appPackage", data.getAppPackage());
        values.put("totalSize", data.getTotalSize());
        values.put("finishedSize", data.getFinishedSize());
        values.put("downLoadCount", data.getDownLoadCount());
        // The state is stored by its enum name. Renaming a DownloadState constant makes existing
        // rows fail in c2b.
        values.put("downloadState", data.getDownloadState().name());
        return values;
    }

    @Override
    public DownloadTask c2b(Cursor cursor) {
        DownloadTask task = new DownloadTask(cursor.getString(cursor.getColumnIndex("url")),
                cursor.getString(cursor.getColumnIndex("filePath")),
                cursor.getString(cursor.getColumnIndex("fileName")),
                cursor.getString(cursor.getColumnIndex("title")),
                cursor.getString(cursor.getColumnIndex("thumbnail")),
                cursor.getString(cursor.getColumnIndex("description")));
        task.setDate(cursor.getString(cursor.getColumnIndex("date")));
        task.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
        task.setAppPackage(cursor.getString(cursor.getColumnIndex("appPackage")));
        task.setTotalSize(cursor.getLong(cursor.getColumnIndex("totalSize")));
        task.setFinishedSize(cursor.getLong(cursor.getColumnIndex("finishedSize")));
        task.setDownLoadCount(cursor.getLong(cursor.getColumnIndex("downLoadCount")));
        // valueOf throws if the stored name is null or matches no constant.
        task.setDownloadState(DownloadState.valueOf(cursor.getString(cursor.getColumnIndex("downloadState"))));
        // Percent is not stored; it is derived on each read. It stays unset when the total size is
        // 0. Example: 512 of 2048 gives 100*512/2048 = 25. Multiplying first avoids dividing down
        // to 0 before scaling.
        if (task.getTotalSize() > 0) {
            task.setPercent((int) (100L * task.getFinishedSize() / task.getTotalSize()));
        }
        return task;
    }
}
