/*
 * Deletes expired read-message records off the main thread; any exception is printed and otherwise
 * ignored, so the start page carries on regardless.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;

class ClearExpiredRecordRunnable implements Runnable{
final StartPageActivity activity;


	
	ClearExpiredRecordRunnable(StartPageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		try {
			ReadedMsgDao.getInstance().deleteExpiredRecord();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
