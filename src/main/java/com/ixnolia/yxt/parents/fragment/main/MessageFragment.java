package com.ixnolia.yxt.parents.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.common.TopCtrlBar;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

/**
 * 消息：班级通知、幼儿园通知、系统通知、课程通知及各自的未读数
 */
public class MessageFragment extends BaseFragment {

	UnReadMsgCountTextView classItem;
	UnReadMsgCountTextView kinderItem;
	UnReadMsgCountTextView systemNoticeCountView;
	UnReadMsgCountTextView courseNoticeCountView;

	private TopCtrlBar topBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, container, false);
		topBar = (TopCtrlBar) view.findViewById(R.id.topBar);
		topBar.SetTitle(getString(R.string.message_title));
		topBar.setLBarClickCallBack(new MessageLeftBarListener(this));
		classItem = (UnReadMsgCountTextView) view.findViewById(R.id.message_class_count);
		kinderItem = (UnReadMsgCountTextView) view.findViewById(R.id.message_kinder_count);
		systemNoticeCountView = (UnReadMsgCountTextView) view.findViewById(R.id.message_system_count);
		courseNoticeCountView = (UnReadMsgCountTextView) view.findViewById(R.id.message_course_count);
		view.findViewById(R.id.message_class_layout).setOnClickListener(new MessageClassClickListener(this));
		view.findViewById(R.id.message_kinder_layout).setOnClickListener(new MessageKinderClickListener(this));
		view.findViewById(R.id.message_system_layout).setOnClickListener(new SystemNoticeClickListener(this));
		view.findViewById(R.id.message_course_layout).setOnClickListener(new CourseNoticeClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Counts are read again from the push records on every resume.
		unReadRemindUpdate();
	}

	/** 按推送记录重新计数 */
	public void unReadRemindUpdate() {
		// Push types are 3 for class, 2 for kindergarten, 4 for system and 11 for course, one per
		// row.
		classItem.setMsgCount(JPushMsgDao.getInstance().getCount(3));
		kinderItem.setMsgCount(JPushMsgDao.getInstance().getCount(2));
		systemNoticeCountView.setMsgCount(JPushMsgDao.getInstance().getCount(4));
		courseNoticeCountView.setMsgCount(JPushMsgDao.getInstance().getCount(11));
		// The tab dot is computed from the four views. Their counts must therefore be set before
		// this call.
		refreshBadges();
	}

	/** 底部标签红点跟随四项未读 */
	void refreshBadges() {
		((MainActivity) getActivity()).dot_message.setOnlyRemind(classItem.hasUnReadRemind()
				|| kinderItem.hasUnReadRemind() || systemNoticeCountView.hasUnReadRemind()
				|| courseNoticeCountView.hasUnReadRemind());
	}

	/**
	 * Recomputes the tab dot from the counts already shown, without querying the push records
	 * again.
	 */
	void refreshUnReadMsgRemind() {
		refreshBadges();
	}

	public void SetUnReadVisibility(int visibility) {
		topBar.SetUnReadVisibility(visibility);
	}
}
