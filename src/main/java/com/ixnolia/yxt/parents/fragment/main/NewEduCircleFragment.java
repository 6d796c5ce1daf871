package com.ixnolia.yxt.parents.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.common.TopCtrlBar;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.adapter.NewEduCircleAdapter;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.NewEduCircle;

import java.util.ArrayList;
import java.util.List;

/**
 * 育儿圈：育儿资讯分类及未读数
 */
public class NewEduCircleFragment extends BaseFragment {

	NewEduCircleAdapter parentingTypeAdapter;
	List<NewEduCircle> parentingTypeList = new ArrayList<NewEduCircle>();
	ListView eduCircleListView;
	Handler loadHandler;

	private TopCtrlBar topBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_edu_circle, container, false);
		loadHandler = new NewEduCircleMessageHandler(this);
		topBar = (TopCtrlBar) view.findViewById(R.id.topBar);
		topBar.SetTitle(getString(R.string.lb_parenting));
		topBar.setLBarClickCallBack(new TopBarBackClickListener(this));
		eduCircleListView = (ListView) view.findViewById(R.id.listView);
		parentingTypeAdapter = new NewEduCircleAdapter(getActivity());
		eduCircleListView.setAdapter(parentingTypeAdapter);
		eduCircleListView.setOnItemClickListener(new EduCircleItemClickListener(this));
		((MainActivity) getActivity()).ShowTimeOutLoading(null, 20, true, false);
		// Parenting types load on a worker thread, once per view creation, after the loading
		// dialog is shown.
		new Thread(new NewEduCircleParentingTypeLoader(this)).start();
		return view;
	}

	/** 底部标签红点 */
	void refreshEduCircleMsgRemind() {
		((MainActivity) getActivity()).dot_edu_circle.setOnlyRemind(JPushMsgDao.getInstance().getCount(15) > 0);
	}

	/**
	 * Redraws the type list, then the tab dot. The dot lights only when push type 15 has records.
	 */
	public void unReadRemindUpdate() {
		parentingTypeAdapter.notifyDataSetChanged();
		refreshEduCircleMsgRemind();
	}

	public void SetUnReadVisibility(int visibility) {
		topBar.SetUnReadVisibility(visibility);
	}
}
