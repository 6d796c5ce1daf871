/*
 * Shows children's songs as tabbed SongFactoryFragment pages, with the tab indicator bound to the
 * same ViewPager. Song types come from a comma-separated songType extra. On destroy, every video
 * in each page that was created is saved as read with type 12 and the current time, and then any
 * type-12 push records are deleted.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.dalbedor.base.BaseFragmentActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.entity.LeVideo;
import com.ixnolia.yxt.parents.fragment.SongFactoryFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.List;

public class BabySongActivity extends BaseFragmentActivity {
	FragmentPagerAdapter songPagerAdapter;
	String [] songTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_song);
		showTitle("熊孩子儿歌");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("songType")) {
			// Splitting "a,b,c" gives three entries; without the extra, songTypes stays null.
			songTypes = bundle.getString("songType").split(",");
			Log.e("YxtParent—JDOE", "BabySongActivity--songType"+songTypes.toString()+"AA"+songTypes);
		}
		songPagerAdapter = new SongPagerAdapter(BabySongActivity.this,getSupportFragmentManager());
		final ViewPager spv = (ViewPager) findViewById(R.id.pager);
		spv.setAdapter(songPagerAdapter);

		final TabPageIndicator _indicator = (TabPageIndicator) findViewById(R.id.indicator);
		_indicator.setViewPager(spv);
	}
	
	@Override
	protected void onDestroy() {
		// Any exception, such as a page that is not a SongFactoryFragment or a null video list,
		// stops the saving for the rest of the pages but still lets the push cleanup and
		// super.onDestroy run.
		try {
			// The pages shown are found by the tag the pager adapter gave them; pages never shown
			// have no fragment and are skipped.
			for(int i=0; i<songPagerAdapter.getCount(); i++) {
				Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
				if (page == null) {
					continue;
				}
				List<LeVideo> videoList=((SongFactoryFragment)page).getVideoList();
				for(int j=0; j<videoList.size(); j++) {
					long id = videoList.get(j).getVideo_id();
					// The time is read once per video, so entries saved in one pass can carry
					// slightly different times.
					long time = System.currentTimeMillis();
					ReadedMsgDao.getInstance().save(new ReadedMsg(id, 12, time));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Runs after the try block whether or not saving succeeded.
		if (JPushMsgDao.getInstance().getCount(12) > 0) {
			JPushMsgDao.getInstance().deleteAll(12);
		}
		super.onDestroy();
	}
}
