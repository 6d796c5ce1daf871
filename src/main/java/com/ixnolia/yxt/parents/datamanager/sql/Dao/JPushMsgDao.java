/*
 * Stores pushed messages in SQLite through one shared instance. b2c and c2b map the JPushMsg
 * fields to and from the columns msgId, msgType, msgCount, msgTime and addition. Every query
 * method passes a where-clause with ? placeholders plus its arguments to the BaseDao helpers.
 * Types 12 and 15 are hard-coded in the baby-song and education-circle methods, matching the codes
 * listed on JPushMsg.msgType. DBHelper.initDao calls init on this instance.
 */
package com.ixnolia.yxt.parents.datamanager.sql.Dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalbedor.database.sql.BaseDao;
import com.ixnolia.yxt.parents.datamanager.entity.JPushMsg;

import java.util.List;

public class JPushMsgDao extends BaseDao<JPushMsg> {
    private static JPushMsgDao xdao;
    private JPushMsg jPushMsg;

    private JPushMsgDao() {

    }

    public static synchronized JPushMsgDao getInstance() {
        if (xdao == null) {
            xdao = new JPushMsgDao();
        }
        return xdao;
    }

    @Override
    public ContentValues b2c(JPushMsg data) {
        ContentValues values = new ContentValues();
        values.put("msgId", data.getMsgId());
        values.put("msgType", data.getMsgType());
        values.put("msgCount", data.getMsgCount());
        values.put("msgTime", data.getMsgTime());
        values.put("addition", data.getAddition());
        return values;
    }

    @Override
    public JPushMsg c2b(Cursor cursor) {
        // Builds a new entity for each row instead of reusing the jPushMsg field.
        JPushMsg jPushMsg = new JPushMsg();
        jPushMsg.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
        jPushMsg.setMsgType(cursor.getInt(cursor.getColumnIndex("msgType")));
        jPushMsg.setMsgCount(cursor.getInt(cursor.getColumnIndex("msgCount")));
        jPushMsg.setMsgTime(cursor.getLong(cursor.getColumnIndex("msgTime")));
        jPushMsg.setAddition(cursor.getString(cursor.getColumnIndex("addition")));
        return jPushMsg;
    }
    /**
     * 根据类型删除
     */
    public boolean deleteAll(int msgType) {
        // Removes every row of the given type, whatever its id.
        return deleteAllByCondition("msgType=?", msgType);
    }
    /**
     * 删除宝贝歌谣推送
     * @param msgId
     * @return
     */
    public boolean deleteBabySongsJPush(long msgId) {
        // Deletes only type-12 rows with this id, so a type-15 row sharing the id is kept.
        return deleteAllByCondition("msgId=? and msgType=?", msgId, 12);
    }
    /**
     * 根据附加信息删除宝贝歌谣推送
     * @param addition
     * @return
     */
    public boolean deleteBabySongsJPush(String addition) {
        // Removes every type-12 row whose addition equals the given string, whatever its msgId.
        return deleteAllByCondition("msgType=? and addition=?", 12, addition);
    }

    /**
     * 删除教育圈推送
     * @param msgId
     * @return
     */
    public boolean deleteduCirleJPush(long msgId) {
        return deleteAllByCondition("msgId=? and msgType=?", msgId, 15);
    }


    /**
     * 查询教育圈推送是否存在
     * @param msgId
     * @return
     */
    public boolean existEduCirleJPush(long msgId) {
        boolean result = false;
        // Loads all matching rows only to test whether the list is non-empty; existJPush does the
        // same for any type.
        List<JPushMsg> msgs = getAllByCondition("msgId=? and msgType=?", msgId, 15);
        if (msgs.size() > 0) {
            result = true;
        }
        return result;
    }
    /**
     * 查询推送是否存在
     */
    public boolean existJPush(long msgId,int msgType) {
        boolean result = false;
        List<JPushMsg> msgs = getAllByCondition("msgId=? and msgType=?", msgId,msgType);
        if (msgs.size() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 根据类型获取数据
     * @param msgType
     * @return
     */
    public List<JPushMsg>  getAll(int msgType){
        return getAllByCondition("msgType=?",msgType);
    }

    /**
     * 根据附加信息查询宝贝歌谣推送总数
     * @param addition
     * @return
     */
    public int getBabySongsCount(String addition) {
        // Counts type-12 rows with this addition, so rows for several ids under one addition add
        // up.
        return getCountByCondition("msgType=? and addition=?", 12, addition);
    }

    /**
     * 根据类型查询总数
     * @param msgType
     * @return
     */
    public int getCount(int msgType){
        return getCountByCondition("msgType=?", msgType);
    }

    public JPushMsg getEduCirleJPush(long msgId) {
        // Returns whatever getByCondition yields for type 15 and this id.
        return getByCondition("msgId=? and msgType=?", msgId,15);
    }

    /**
     * 查询教育圈推送数量
     * @param msgId
     * @return
     */
    public int getEduCirleJPushCount(long msgId) {
        int result = 0;
        // Returns the stored msgCount of the first matching row, so a row holding msgCount 3 gives
        // 3; with no row the result is 0.
        List<JPushMsg> msgs = getAllByCondition("msgId=? and msgType=?", msgId,15);
        if (msgs.size() > 0) {
            result = msgs.get(0).getMsgCount();
        }
        return result;
    }
}
