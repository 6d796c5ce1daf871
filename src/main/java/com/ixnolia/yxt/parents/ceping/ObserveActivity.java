/*
 * Screen that lists the current baby's observation notes with pull-to-refresh. Loading runs on a
 * worker thread (LoadNoticesTask), which writes the result into notices and posts a message to
 * handler; RefreshHandler then passes the list to the adapter and ends the refresh on the main
 * thread. A load runs once in onCreate and again on each pull-down.
 */
package com.ixnolia.yxt.parents.ceping;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

import com.dalbedor.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the observation notes of the current baby in a pull-to-refresh list.
 */
public class ObserveActivity extends BaseActivity {

	MyBaseAdapter adapter;
	PullToRefreshListView listView;
	
	LayoutAnimationController layoutAnimation;
	Animation fadeAnimation;
	private int index=0;
	/**
	 * Written on the load thread and read on the main thread once the handler message arrives; the
	 * adapter is handed this same list reference.
	 */
	List<MNEWSNotice> notices = new ArrayList<MNEWSNotice>();
	/**
	 * Lets RefreshHandler play the fade-in only for the first list that arrives.
	 */
	boolean firstLoad = true;
	
	/**
	 * Created during construction on the main thread, so its messages are handled on the main
	 * looper where views may be touched.
	 */
	Handler handler = new RefreshHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.TRANSLUCENT);			
		setContentView(R.layout.activity_my_newslist);
		
		showRightText("");
		
		// With no extras getExtras returns null, the call throws and is caught, and index keeps
		// its default of 0.
		try {
			index=this.getIntent().getExtras().getInt("index");
		} catch (Exception e) {
		}
		adapter = new MyBaseAdapter(this,index);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		// Only pulling from the top starts a refresh.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new RefreshListener(this));
		
		setRightClickListener(new TopBarClickListener(this));
		// The first load; the list stays empty until the handler delivers the result.
		loadNotices();	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Starts a new thread on every call, even when a load is already running.
	 */
	final void loadNotices() {
		new Thread(new LoadNoticesTask(this)).start();
	}
}
