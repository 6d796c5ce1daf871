package com.ixnolia.yxt.parents.fragment.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.common.TopCtrlBar;
import com.dalbedor.utils.DialogUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.MyGridAdapter;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.adapter.ActivitiesAdapter;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.intfc.FragmentNotifyInterface;
import com.ixnolia.yxt.parents.view.ChildGroupView;
import com.ixnolia.yxt.parents.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：宝贝卡片、功能九宫格和动态
 */
public class ActivitiesFragment extends BaseFragment implements FragmentNotifyInterface,
		MyListView.OnReflashListener, MyListView.OnReflashMoreListener {

	boolean firstLoad = true;
	boolean loading = false;
	boolean joinClassStarted = false;
	int pageNum = 1;
	int noticePage = 1;
	int babyCount = 0;
	List<Baby> babyList = new ArrayList<Baby>();
	List<Notice> noticeList = new ArrayList<Notice>();
	String songType = "";
	String serverVersion;
	String versionUrl;
	MyGridAdapter adapter;
	Handler handler;
	Handler messageHandler;
	/** 动态加载结果 */
	Handler loadHandler;
	/** 儿歌类型加载结果 */
	Handler songHandler;

	private TopCtrlBar topBar;
	private ChildGroupView childGroupView;
	private View noClassWarning;
	private ActivitiesAdapter noticeAdapter;
	private MyListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activities, container, false);
		handler = new ActivitiesMessageHandler(this);
		// Both fields refer to the same handler object.
		messageHandler = handler;
		loadHandler = new ActivitiesHandler(this);
		songHandler = new ActivitiesSongMessageHandler(this);

		topBar = (TopCtrlBar) view.findViewById(R.id.topBar);
		topBar.SetTitle(getString(R.string.app_name));
		topBar.setLBarClickCallBack(new TopBarBackClickListener(this));
		childGroupView = (ChildGroupView) view.findViewById(R.id.childGroupView);
		noClassWarning = view.findViewById(R.id.no_class_warning);
		view.findViewById(R.id.add_class_button).setOnClickListener(new ActivitiesJoinClassClickListener(this));
		view.findViewById(R.id.rl_avatar).setOnClickListener(new ActivitiesPersonalInfoClickListener(this));

		GridView gridView = (GridView) view.findViewById(R.id.gridView);
		adapter = new MyGridAdapter(getActivity());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ActivitiesItemClickListener(this));

		listView = (MyListView) view.findViewById(R.id.listView);
		noticeAdapter = new ActivitiesAdapter(getActivity());
		noticeAdapter.setNoticeList(noticeList);
		listView.setAdapter(noticeAdapter);
		listView.setOnReflashListener(this);
		listView.setOnReflashMoreListener(this);

		bindBabies();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the flag is set, user info is reloaded once. The flag is cleared first so later
		// resumes skip the reload.
		if (joinClassStarted) {
			joinClassStarted = false;
			new Thread(new UserInfoTask(this)).start();
		}
		refreshUnreadState();
		// Notices reload on every resume for as long as firstLoad stays true.
		if (firstLoad) {
			refreshActivitiesInBackgroud();
		}
	}

	@Override
	public void onRefresh(Object... objs) {
		bindBabies();
		refreshActivitiesInBackgroud();
	}

	/** 宝贝卡片随登录用户重建，从第一个宝贝开始 */
	private void bindBabies() {
		babyList = App.loginUser.getBabyList();
		babyCount = babyList.size();
		// The selection goes back to the first baby, because the old index may be past the end of
		// the new list.
		Statics.currentBabyIndex = 0;
		childGroupView.InitViewGroup();
	}

	/** 下拉：重新加载第一页 */
	@Override
	public void onrReflash() {
		refreshActivitiesInBackgroud();
		// If no load is running after the request, for example because there is no baby, the pull
		// header is closed at once. Otherwise it stays open for the running load.
		if (!loading) {
			loadFinished();
		}
	}

	/** 滑到底部：加载下一页 */
	@Override
	public void onReflashMore() {
		// Asks for the page after noticePage. noticePage itself is not changed here.
		loadNotices(noticePage + 1);
		if (!loading) {
			loadFinished();
		}
	}

	/** 动态加载结束：收起下拉头和底部加载 */
	void loadFinished() {
		listView.reflashComplete();
		listView.reflashFooterComplete();
	}

	/** 动态列表已更新 */
	void showNotices() {
		noticeAdapter.setNoticeList(noticeList);
		noticeAdapter.notifyDataSetChanged();
	}

	void loadSongs() {
		((MainActivity) getActivity()).ShowTimeOutLoading(null, 20, true, false);
		new Thread(new ActivitiesSongLoader(this)).start();
	}

	void checkVersion() {
		new Thread(new ActivitiesVersionChecker(this)).start();
	}

	void judgeNoClassWarning(int index) {
		// The warning shows only for a baby at a valid index whose class id is 0. An out-of-range
		// index hides it.
		if (index < babyList.size() && babyList.get(index).getClassId() == 0L) {
			noClassWarning.setVisibility(View.VISIBLE);
		} else {
			noClassWarning.setVisibility(View.GONE);
		}
	}

	/** 新版本提示：取消关闭，更新打开下载地址 */
	void makesureToDelete() {
		AlertDialog dialog = DialogUtils.builderSimpleDialog(getActivity(), "版本更新",
				"有新的版本" + serverVersion + "，是否前去更新?", new ActivitiesUpdateDialogListener(this),
				new String[] { "以后再说", "前去更新" });
		dialog.show();
	}

	/** 九宫格的未读数目和底部标签红点 */
	void refreshUnreadState() {
		// This can run when no activity is attached; in that case there is nothing to update.
		if (getActivity() == null) {
			return;
		}
		adapter.notifyDataSetChanged();
		MainActivity activity = (MainActivity) getActivity();
		if (activity.dot_activities != null) {
			// The tab dot lights when push types 3, 2 or 11 have records. These are the types the
			// message screen counts as class, kindergarten and course.
			activity.dot_activities.setOnlyRemind(JPushMsgDao.getInstance().getCount(3) > 0
					|| JPushMsgDao.getInstance().getCount(2) > 0 || JPushMsgDao.getInstance().getCount(11) > 0);
		}
	}

	/** 重新加载当前宝贝的动态 */
	public void refreshActivitiesInBackgroud() {
		// noticePage is reset only when the load actually started, so a refused reload keeps the
		// current page.
		if (loadNotices(1)) {
			noticePage = 1;
		}
	}

	/** 加载当前宝贝的一页动态（第1页替换列表，之后的页追加）；正在加载或没有宝贝时不加载 */
	private boolean loadNotices(int page) {
		// Only one load runs at a time. loading is set before the thread starts, so a second pull
		// cannot start another load.
		if (loading || babyList.size() == 0) {
			return false;
		}
		loading = true;
		// Loads for the baby at the shared current index. Its ids are passed as strings.
		Baby baby = babyList.get(Statics.currentBabyIndex);
		new Thread(new ActivitiesNoticeLoader(this, baby.getBabyId() + "", baby.getClassId() + "", page)).start();
		return true;
	}

	public void SetUnReadVisibility(int visibility) {
		topBar.SetUnReadVisibility(visibility);
	}
}
