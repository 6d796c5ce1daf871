/*
 * Screen that lists downloadable APKs inside a LoadingFragment. onCreate shows the fragment,
 * starts ApkListLoader on a background thread behind a timed loading indicator, and onInitData
 * hands the collected apkList to the fragment. onDestroy pauses all running downloads, records
 * every listed APK as a read message of category 13 with its parsed date, and clears stored push
 * messages of that same category.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalbedor.base.BaseFragmentActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.entity.Apk;
import com.ixnolia.yxt.parents.fragment.apkdownload.LoadingFragment;
import com.ixnolia.yxt.parents.view.TwoBranchView;
import com.ixnolia.yxt.parents.view.TwoBranchView.twoBranchInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ApkDownLoadActivity extends BaseFragmentActivity implements twoBranchInterface {
	/**
	 * Filled elsewhere and passed to the fragment in onInitData; onDestroy walks it to mark
	 * entries read.
	 */
	List<Apk> apkList = new ArrayList<Apk>();
	TwoBranchView twoBranchView;
	LoadingFragment loadingFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apk_download);
		showTitle("精品资源");
		twoBranchView = (TwoBranchView) findViewById(R.id.btn_two_branch);
		// The two-branch switch is hidden, so only the loading fragment is reachable from this
		// screen.
		twoBranchView.setVisibility(View.GONE);
		loadingFragment = new LoadingFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.container, loadingFragment);
		transaction.commit();
		loadApps();
		Res.getInstance(this);
	}
	
	@Override
	protected void onDestroy() {		
		// The indicator covers the pause of all tasks and is dismissed in finally even if pausing
		// throws.
		ShowTimeOutLoading("正在暂停所有下载任务,请稍候...",20, false, false);
		try {
			loadingFragment.pauseAllLoadingTask();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			DismisLoading();
		}
		try {
			for(int i=0;i<apkList.size();i++){
				long id = apkList.get(i).getId();
                // The server date uses a "T" between date and time; replacing it turns
                // "yyyy-MM-ddTHH:mm:ss" into the pattern SimpleDateFormat expects. A parse failure
                // on one entry skips all entries after it, because one try wraps the whole loop.
                long date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(apkList.get(i).getDate().replace("T", " ")).getTime();
				ReadedMsgDao.getInstance().save(new ReadedMsg(id,13,date));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Push messages of category 13 are deleted only when some exist, after the read records
		// above are saved.
		if(JPushMsgDao.getInstance().getCount(13)>0){
			JPushMsgDao.getInstance().deleteAll(13);
		}
		super.onDestroy();
	}

	private void loadApps() {
		
		ShowTimeOutLoading(getString(R.string.opt_going),20, false, false);
		// The list is loaded off the main thread; the loading indicator shown just before times
		// out after 20.
		new Thread(new ApkListLoader(this)).start();

	}

	@Override
	protected void onInitData() {
		// Passes the loaded list to the fragment before the base class finishes its own
		// initialisation.
		loadingFragment.updateApkInfo(apkList);
		super.onInitData();
	}

	public void closePreOpenSwipLayout(int position) {
		// Forwards only while the left branch is selected, since the loading fragment is the left
		// branch's content.
		if (twoBranchView.isLeftSelected())
			loadingFragment.closePreOpenSwipLayout(position);
	}

	public void updateLoadingItemView(DownloadTask task) {
		loadingFragment.updateLoadingItemView(task);
	}

	@Override
	public void onLeftBtnClick() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.container, loadingFragment);
		transaction.commit();
	}

	@Override
	public void onRightBtnClick() {
		
		
	}



}
