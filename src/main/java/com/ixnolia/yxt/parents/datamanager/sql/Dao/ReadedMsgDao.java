/*
 * Keeps the read state of messages: a row for an id and type means that message was read.
 * isUnReadMsg decides by type whether a message still counts as unread, and deleteExpiredRecord
 * prunes old rows of the types that are also limited by age.
 */
package com.ixnolia.yxt.parents.datamanager.sql.Dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalbedor.database.sql.BaseDao;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.helper.SpHelper;

public class ReadedMsgDao extends BaseDao<ReadedMsg> {
    private static ReadedMsgDao xdao;
    private ReadedMsg readedMsg;

    private ReadedMsgDao() {

    }

    public static synchronized ReadedMsgDao getInstance() {
        if (xdao == null) {
            xdao = new ReadedMsgDao();
        }
        return xdao;
    }

    @Override
    public ContentValues b2c(ReadedMsg data) {
        ContentValues values = new ContentValues();
        values.put("msgId", data.getMsgId());
        values.put("msgType", data.getMsgType());
        values.put("msgTime", data.getMsgTime());
        return values;
    }

    @Override
    public ReadedMsg c2b(Cursor cursor) {
        ReadedMsg readedMsg = new ReadedMsg();
        readedMsg.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
        readedMsg.setMsgType(cursor.getInt(cursor.getColumnIndex("msgType")));
        readedMsg.setMsgTime(cursor.getLong(cursor.getColumnIndex("msgTime")));
        return readedMsg;
    }

    /**
     * 删除过期十天的记录
     *
     * 类型为 2、3、11
     *
     * @return
     */
    public boolean deleteExpiredRecord() {
        // The types are formatted into the SQL text, giving " (msgType=2 or msgType=3 or
        // msgType=11) ". Rows of type 12 and 13 are never removed here.
        String typeCause = String.format(" (msgType=%s or msgType=%s or msgType=%s) ", 2, 3, 11);

        // The cutoff is server time minus Statics.TEN_DAYS_AGO. With getNetTime at 1000 and the
        // constant at 300, rows with msgTime below 700 are deleted.
        Long expiredTime = SpHelper.getInstance().getNetTime() - Statics.TEN_DAYS_AGO;
        return deleteAllByCondition("msgTime<? and " + typeCause, expiredTime);
    }

    /**
     * 是否是未读的信息
     * <p/>
     * 根据信息发布时间 与 当前时间 判断
     *
     * @param msgId   id
     * @param msgType 类型
     * @param msgTime 发布时间
     * @return 是否是未读消息
     */
    public boolean isUnReadMsg(long msgId, int msgType, long msgTime) {
        // Types 14, 9 and 15 always count as unread without any lookup; types not listed in any
        // branch count as read.
        if (msgType == 14 || msgType == 9 || msgType == 15) {
            return true;
        } else if (msgType == 2 || msgType == 3 || msgType == 11 || msgType == 12) {
            // 宝贝歌谣只看是否读过，其余类型还需在十天内
            if (msgType == 12) {
            	return getAllByCondition("msgId=? and msgType=?", msgId, msgType).size() ==0;
			} else {
				// The age test runs first and short-circuits: with a cutoff of 700 and msgTime 650
				// the result is false and no query runs.
				return msgTime > Long.valueOf(SpHelper.getInstance().getNetTime() - Statics.TEN_DAYS_AGO) && getAllByCondition("msgId=? and msgType=?", msgId, msgType).size() == 0;
			}
        } else if (msgType == 13) {
            // Type 13 also matches msgTime, so the same id arriving with a new time counts as
            // unread until that exact time is recorded.
            return msgTime > Long.valueOf(SpHelper.getInstance().getNetTime() - Statics.TEN_DAYS_AGO) && getAllByCondition("msgId=? and msgType=? and msgTime=?", msgId, msgType, msgTime).size() == 0;
        }
        return false;
    }
}
