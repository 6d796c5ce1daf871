package com.ixnolia.yxt.parents.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.common.TopCtrlBar;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

/**
 * 资源：同步课堂、儿歌、精品应用
 */
public class ResourcesFragment extends BaseFragment {

	View syncCoursesUnreadView;
	View songUnreadView;
	View apkDownloadUnreadView;
	String songType = "";
	Handler loadHandler;

	private TopCtrlBar topBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_resources, container, false);
		loadHandler = new ResourcesSongMessageHandler(this);
		topBar = (TopCtrlBar) view.findViewById(R.id.topBar);
		topBar.SetTitle(getString(R.string.resources_title));
		topBar.setLBarClickCallBack(new ResourcesSlidingMenuClickCallback(this));
		syncCoursesUnreadView = view.findViewById(R.id.resources_sync_unread);
		songUnreadView = view.findViewById(R.id.resources_song_unread);
		apkDownloadUnreadView = view.findViewById(R.id.resources_apk_unread);
		view.findViewById(R.id.resources_sync_layout).setOnClickListener(new ResourcesSyncCoursesClickListener(this));
		// The song row calls refresh, which loads the song types before anything opens.
		view.findViewById(R.id.resources_song_layout).setOnClickListener(new ResourcesRefreshClickListener(this));
		view.findViewById(R.id.resources_apk_layout).setOnClickListener(new ResourcesApkDownloadClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The dots are read again from the push records on every resume.
		refreshUnreadState();
	}

	/** 三项的红点和底部标签红点 */
	void refreshUnreadState() {
		// Push types 5, 12 and 13 drive the sync-course, song and app dots. The tab dot lights if
		// any of the three is set.
		boolean sync = JPushMsgDao.getInstance().getCount(5) > 0;
		boolean song = JPushMsgDao.getInstance().getCount(12) > 0;
		boolean apk = JPushMsgDao.getInstance().getCount(13) > 0;
		syncCoursesUnreadView.setVisibility(sync ? View.VISIBLE : View.GONE);
		songUnreadView.setVisibility(song ? View.VISIBLE : View.GONE);
		apkDownloadUnreadView.setVisibility(apk ? View.VISIBLE : View.GONE);
		((MainActivity) getActivity()).dot_resource.setOnlyRemind(sync || song || apk);
	}

	/** 取儿歌类型后打开儿歌 */
	void refresh() {
		((MainActivity) getActivity()).ShowTimeOutLoading(null, 20, true, false);
		// Song types load on a worker thread while the loading dialog is shown.
		new Thread(new ResourcesVideoTypeLoader(this)).start();
	}

	public void unReadRemindUpdate() {
		refreshUnreadState();
	}

	public void SetUnReadVisibility(int visibility) {
		topBar.SetUnReadVisibility(visibility);
	}
}
