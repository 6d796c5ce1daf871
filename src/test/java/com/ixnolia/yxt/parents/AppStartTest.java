/*
 * Checks that starting the app from its manifest sets up the push and read tables, the image
 * loader, the video and storage helpers, and push. It then exercises the two DAOs over those
 * tables. Each test relies on AppTestBase having started the server and on Robolectric having
 * created the App before the test body runs. The push-record test shows what the DAO treats as one
 * row: saving the same message id and type again replaces the row, while the same id with another
 * type is a separate row. The read-record test ties unread status to the net time saved in
 * SpHelper and to the message type.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import cn.jpush.android.api.JPushInterface;

import com.ixnolia.yxt.parents.datamanager.entity.JPushMsg;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.datamanager.sql.DBHelper;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.lecloud.common.cde.LeCloud;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.oss.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** [build] The application starts from the manifest; push and read records through the DAOs. */
public class AppStartTest extends AppTestBase {

	@Test
	public void applicationStartsFromManifest() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		// sqlite_master lists every table in the database, so a count of 2 means both tables were
		// created at startup; a missing table would give 1 or 0.
		Cursor tables = DBHelper.getDb().rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name IN ('JPushMsg','ReadedMsg')", null);
		assertEquals(2, tables.getCount());
		tables.close();
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(LeCloud.getCDEHelper());
		assertNotNull(Constants.Config.ossService.getStsTokenGetter());
		// push is on by default
		assertFalse(JPushInterface.isPushStopped(App.mContext));
	}

	@Test
	public void pushOffSettingStopsPushAtStart() {
		// The flag must be stored before onCreate is run a second time on the same application
		// object, because the assertion expects startup to pick up the new setting.
		SpHelper.getInstance().SetJPushNeedFlag(false);
		RuntimeEnvironment.getApplication().onCreate();
		assertTrue(JPushInterface.isPushStopped(App.mContext));
	}

	@Test
	public void pushRecordsAreSavedCountedAndDeletedByKey() {
		JPushMsgDao dao = JPushMsgDao.getInstance();
		JPushMsg msg = new JPushMsg();
		msg.setMsgId(7);
		msg.setMsgType(15);
		msg.setMsgTime(1000);
		dao.save(msg);
		msg.setMsgCount(3);
		dao.save(msg); // same key: replaced, not added
		JPushMsg song = new JPushMsg();
		song.setMsgId(7);
		song.setMsgType(12);
		song.setAddition("songs");
		// Third save: same id 7 but type 12, so it must not replace the type 15 row.
		dao.save(song);

		// Worked through: two saves of id 7 type 15 leave one row, and the count the edu-circle
		// query returns is 3, the msgCount set before the second save.
		assertEquals(1, dao.getCount(15));
		assertEquals(3, dao.getEduCirleJPushCount(7));
		assertTrue(dao.existJPush(7, 12));
		assertEquals(1, dao.getBabySongsCount("songs"));
		// Removing the edu-circle record for id 7 must leave the type 12 row with the same id, so
		// this delete is narrowed by type as well as id.
		dao.deleteduCirleJPush(7);
		assertFalse(dao.existEduCirleJPush(7));
		assertTrue(dao.existJPush(7, 12));
		// Clears every type 12 row whatever its id.
		dao.deleteAll(12);
		assertEquals(0, dao.getCount(12));
	}

	@Test
	public void readRecordsDecideUnreadByTypeAndAge() {
		ReadedMsgDao dao = ReadedMsgDao.getInstance();
		long now = System.currentTimeMillis();
		// The saved net time is the reference the DAO measures message age against, so it is set
		// before any unread check.
		SpHelper.getInstance().saveNetTime(now);
		// With no saved record, a recent id 41 of type 3 is unread.
		assertTrue(dao.isUnReadMsg(41, 3, now));
		ReadedMsg read = new ReadedMsg();
		read.setMsgId(41);
		read.setMsgType(3);
		read.setMsgTime(now);
		dao.save(read);
		assertFalse(dao.isUnReadMsg(41, 3, now));
		// older than ten days counts as read; types 9, 14, 15 always unread; unknown types read
		assertFalse(dao.isUnReadMsg(42, 3, now - Statics.TEN_DAYS_AGO - 1000));
		assertTrue(dao.isUnReadMsg(41, 15, now));
		assertFalse(dao.isUnReadMsg(43, 5, now));
		ReadedMsg old = new ReadedMsg();
		old.setMsgId(44);
		old.setMsgType(2);
		old.setMsgTime(now - Statics.TEN_DAYS_AGO - 1000);
		dao.save(old);
		// Drops records older than ten days: the type 2 record at ten days plus one second goes,
		// and the recent id 41 record stays.
		dao.deleteExpiredRecord();
		assertEquals(0, dao.getAllByCondition("msgId=?", 44).size());
		assertEquals(1, dao.getAllByCondition("msgId=?", 41).size());
	}
}
