/*
 * Maps a tapped grid position from 0 to 14 on the activities fragment to a destination screen. The
 * notice and album entries first check the logged-in user's babies and kindergarten, and show a
 * toast instead of navigating when a check fails. Some entries also record the tapped position in
 * the cache or clear stored push messages before the screen opens. Positions outside 0 to 14 fall
 * through the switch and do nothing.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.garden.newspager.TodayRecipeActivity;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.BringUpConsultActivity;
import com.ixnolia.yxt.parents.ClassNotificationActivity;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.BabyWorkShowActivity;
import com.ixnolia.yxt.parents.activity.ClassPhotosListActivity;
import com.ixnolia.yxt.parents.activity.NoticeListActivity;
import com.ixnolia.yxt.parents.activity.SettingActivity;
import com.ixnolia.yxt.parents.activity.apkdownload.ApkDownLoadActivity;
import com.ixnolia.yxt.parents.activity.educircle.EduCircleMsgListActivity;
import com.ixnolia.yxt.parents.activity.homework.SyncCoursesActivity;
import com.ixnolia.yxt.parents.ceping.ObserveActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.evaluating.BabyAgeLevelSelectActivity;
import com.ixnolia.yxt.parents.kaoqin.CheckActivity;
import com.ixnolia.yxt.parents.utils.CacheUtils;

class ActivitiesItemClickListener implements AdapterView.OnItemClickListener {
	final ActivitiesFragment fragment;

	ActivitiesItemClickListener(ActivitiesFragment paramActivitiesFragment) {
		this.fragment = paramActivitiesFragment;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The position is the adapter index, so reordering the grid's items changes which case
		// each tile reaches.
		switch (paramInt) {
		case 0: // 班级通知
			// The cache write and the adapter redraw happen before the checks, so they take effect
			// even when a toast then stops the navigation.
			CacheUtils.setInt(this.fragment.getActivity(), "XIAODIAN", 0);
			fragment.adapter.notifyDataSetChanged();
			// The empty baby list is checked first because the next step indexes it with
			// Statics.currentBabyIndex.
			if (App.loginUser.getBabyList().size() == 0) {
				ToastUtils.show(this.fragment.getActivity(), "请先添加一个宝贝");
			} else {
				// A class id of 0 is treated as the baby having no class; only a non-zero id opens
				// the class notice list.
				if (App.loginUser.getBabyList().get(Statics.currentBabyIndex)
						.getClassId() == 0L) {
					ToastUtils.show(this.fragment.getActivity(), "当前宝贝请先加入班级");
				} else {
					Intent localIntent2 = new Intent(
							this.fragment.getActivity(),
							NoticeListActivity.class);
					Bundle localBundle3 = new Bundle();
					// Class notices open NoticeListActivity with noticeType "3"; case 1 uses the
					// same screen with "2" for kindergarten notices.
					localBundle3.putString("noticeType", "3");
					localBundle3.putString("title", "班级通知");
					localIntent2.putExtras(localBundle3);
					this.fragment.startActivity(localIntent2);
				}
			}
			break;
		case 1: // 幼儿园通知
			CacheUtils.setInt(this.fragment.getActivity(), "XIAODIAN", 1);
			fragment.adapter.notifyDataSetChanged();
			// The kinder id is a string compared with the literal "0" first, so a null id shows no
			// toast and goes on to open the list.
			if ("0".equals(App.loginUser.getKinderId())) {
				ToastUtils.show(this.fragment.getActivity(), "请先加入一个幼儿园");
			} else {
				Intent localIntent1 = new Intent(this.fragment.getActivity(),
						NoticeListActivity.class);
				Bundle localBundle2 = new Bundle();
				localBundle2.putString("noticeType", "2");
				localBundle2.putString("title", "幼儿园通知");
				localIntent1.putExtras(localBundle2);
				this.fragment.startActivity(localIntent1);
			}
			break;
		case 2: // 课程通知
			CacheUtils.setInt(this.fragment.getActivity(), "XIAODIAN", 2);
			fragment.adapter.notifyDataSetChanged();
			// This uses the same two guards as case 0, but course notices go to
			// ClassNotificationActivity with noticeType "11".
			if (App.loginUser.getBabyList().size() == 0) {
				ToastUtils.show(this.fragment.getActivity(), "请先添加一个宝贝");
			} else if (App.loginUser.getBabyList().get(Statics.currentBabyIndex)
					.getClassId() == 0L) {
				ToastUtils.show(this.fragment.getActivity(), "当前宝贝请先加入班级");
			} else {
				Intent localIntent3 = new Intent(this.fragment.getActivity(),
						ClassNotificationActivity.class);
				Bundle localBundle4 = new Bundle();
				localBundle4.putString("noticeType", "11");
				localBundle4.putString("title", "课程通知");
				localIntent3.putExtras(localBundle4);
				this.fragment.startActivity(localIntent3);
			}
			break;
		case 3:
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					TodayRecipeActivity.class));
			break;
		case 4:
			// Unlike cases 0, 2 and 6, this guard reads the fragment's own babyList rather than
			// App.loginUser's list.
			if (this.fragment.babyList.size() == 0) {
				ToastUtils.show(this.fragment.getActivity(), "请先添加一个宝贝");
				break;
			}
			Intent localIntent7 = new Intent(this.fragment.getActivity(),
					CheckActivity.class);
			Bundle localBundle7 = new Bundle();
			// The baby is read from the fragment's babyList, checked for emptiness above.
			localBundle7.putString("babyid", this.fragment.babyList.get(
					Statics.currentBabyIndex).getBabyId() + "");
			localBundle7.putString("babyicon", this.fragment.babyList.get(
					Statics.currentBabyIndex).getIcon());
			localBundle7.putString("babyname", this.fragment.babyList.get(
					Statics.currentBabyIndex).getBabyName());
			// riyue as true and times as an empty string are fixed for this entry; only the three
			// baby fields vary with the selection.
			localBundle7.putBoolean("riyue", true);
			localBundle7.putString("times", "");
			localIntent7.putExtras(localBundle7);
			this.fragment.startActivity(localIntent7);
			break;
		case 5:
			this.fragment.startActivity(new Intent(this.fragment.getActivity(),
					ObserveActivity.class));
			break;
		case 6:
			// The album entry keeps the same baby and class guards as case 0 before it opens
			// ClassPhotosListActivity with noticeType "10".
			if (App.loginUser.getBabyList().size() == 0) {
				ToastUtils.show(this.fragment.getActivity(), "请先添加一个宝贝");
			} else {
				if (App.loginUser.getBabyList().get(Statics.currentBabyIndex)
						.getClassId() == 0L) {
					ToastUtils.show(this.fragment.getActivity(), "当前宝贝请先加入班级");
				} else {
					Intent localIntent6 = new Intent(
							this.fragment.getActivity(),
							ClassPhotosListActivity.class);
					Bundle localBundle6 = new Bundle();
					localBundle6.putString("noticeType", "10");
					localBundle6.putString("title", "班级相册");
					localIntent6.putExtras(localBundle6);
					this.fragment.startActivity(localIntent6);
				}
			}
			break;
		case 7:
			// Stored push messages are cleared with code 9 before the screen opens; cases 9 and 11
			// do the same with codes 5 and 13.
			JPushMsgDao.getInstance().deleteAll(9);
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					BabyWorkShowActivity.class));
			break;
		case 8:
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					BabyAgeLevelSelectActivity.class));
			break;
		case 9:
			JPushMsgDao.getInstance().deleteAll(5);
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					SyncCoursesActivity.class));
			break;
		case 10:
			// Song loading stays inside the fragment; this case starts no screen from the
			// listener.
			this.fragment.loadSongs();
			break;
		case 11:
			JPushMsgDao.getInstance().deleteAll(13);
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					ApkDownLoadActivity.class));
			break;
		case 12:
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					BringUpConsultActivity.class));
			break;
		case 13: // 官方资讯
			// A failure in checkVersion is only printed, so the news list still opens.
			try {
				this.fragment.checkVersion();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent localIntent8 = new Intent(
					this.fragment.getActivity(),
					EduCircleMsgListActivity.class);
			localIntent8.putExtra("title", "官方资讯");
			localIntent8.putExtra("id", "4");
			// This entry starts through the host activity, while the other cases call the
			// fragment's startActivity.
			this.fragment.getActivity().startActivity(localIntent8);
			break;
		case 14:
			this.fragment.startActivity(new Intent(
					this.fragment.getActivity(),
					SettingActivity.class));
			break;
		}
	}
}
