/*
 * On a tap in the consult list, clears the stored push count for that item's id, zeroes its badge
 * view and recounts unread items, then opens EduCircleMsgListActivity with the item's name and id.
 */
package com.ixnolia.yxt.parents;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnolia.yxt.parents.activity.educircle.EduCircleMsgListActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

//List列表 条目被点击
class ConsultItemClickListener implements AdapterView.OnItemClickListener {
	final BringUpConsultActivity activity;

	ConsultItemClickListener(BringUpConsultActivity bringupconsultactivity) {
		activity = bringupconsultactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// 清除该条目的未读数，然后跳转到消息列表界面
		try {
			JPushMsgDao.getInstance().deleteduCirleJPush(Integer.parseInt(activity.consultList.get(i).getId()));
			((UnReadMsgCountTextView) activity.listView.findViewWithTag(activity.consultList.get(i).getId())).setMsgCount(0);
			activity.refreshUnreadCount();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(activity, EduCircleMsgListActivity.class);
		intent.putExtra("title", activity.consultList.get(i).getName());
		intent.putExtra("id", activity.consultList.get(i).getId());
		activity.startActivity(intent);
	}
}
