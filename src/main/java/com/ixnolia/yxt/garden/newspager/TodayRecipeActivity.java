/*
 * Shows the recipe list for a date. onCreate wires the views, the date row and pull refresh, then
 * shows a loading dialog and starts the first load. Each load, refresh or delete runs on a new
 * thread that writes the shared notices field and reports to the handler, which updates the
 * adapter on the main thread. A date picked in TimeActivity comes back through onActivityResult
 * and reloads the list.
 */
package com.ixnolia.yxt.garden.newspager;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.DialogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TodayRecipeActivity extends BaseActivity{
	private DateClickListener dateClickListener;
	RelativeLayout contentLayout;
	CustomDialog loadingDialog;
	private RelativeLayout dateLayout;
	private TextView dateText;
	PullToRefreshListView listView;
	ImageView emptyView;
	/**
	 * Made in the constructor, so it exists before onCreate starts any worker.
	 */
	Handler handler;
	
	
	/**
	 * Null until the first load; workers replace it as a whole and RecipeHandler passes it to the
	 * adapter.
	 */
	List<NEWSNotice> notices = null;
	private final String refreshListCommand = "CMD_REFRESH_LISTVIEW";
	private final String noMoreNoticeMessage = "MSG_HAVE_NO_MORE_NOTICE";
	private boolean refreshing = false;
	private boolean noMoreNotice = false;
	
	
	TodayRecipeAdtper adapter;

	public TodayRecipeActivity() {
		this.handler = new RecipeHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todayrecipeactivity);
		showTitle("今日食谱");
		initViews();
		bindTopBarCallbacks();
		initRecipeList();		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// A cancelled picker can give null data, so this throws and the exception is
			// swallowed; any result with a "result" string reloads, whatever its request and
			// result codes.
			String calendar = data.getExtras().getString("result");
			if (calendar != null) {
				dateText.setText(calendar);
				loadData(calendar);
			}
		} catch (Exception e) {
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e("TAG", "onRestart");
		try {
			// If the starting intent carries "timedata", the list reloads each time the activity
			// restarts.
			String timedata = getIntent().getStringExtra("timedata");
			if (timedata != null) {
				loadData(timedata);
			}
		} catch (Exception e) {
		}
	}

	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.recipe_content);
		emptyView = (ImageView) findViewById(R.id.recipe_empty);
		dateLayout = (RelativeLayout) findViewById(R.id.recipe_date_layout);
		dateText = (TextView) findViewById(R.id.recipe_date_text);
		listView = (PullToRefreshListView) findViewById(R.id.recipe_list);
		// Only pull-down is enabled, which matches PullRefreshListener's empty pull-up handler.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new PullRefreshListener(this));
	}

	private String getTodayWithWeekday() {
		long time = System.currentTimeMillis();
		Date d1 = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd EEEE");
		return format.format(d1);
	}

	private void ensureTopBar() {
		// Message 7 dismisses this dialog and reveals the content one second later.
		this.loadingDialog = new CustomDialog(this, "正在加载中...");
		this.loadingDialog.show();
		handler.sendEmptyMessageDelayed(7, 1 * 1000);
	}

	private void bindTopBarCallbacks() {
		dateClickListener = new DateClickListener(this);
		dateLayout.setOnClickListener(dateClickListener);
	}	

	private void initRecipeList() {
		ensureTopBar();
		dateText.setText(getTodayWithWeekday());
		adapter = new TodayRecipeAdtper(this);
		listView.setAdapter(adapter);
		// The first load passes an empty date while the date row shows today with its weekday.
		loadData("");
	}

	private void loadData(String date) {
		new Thread(new LoadRecipeRunnable(this, date)).start();
	}

	final void refreshData(String date) {
		Thread thread = new Thread(new RefreshRecipeRunnable(this, date));
		thread.start();
	}

	final void deleteNotice(int position, String noticeId) {
		// DeleteNoticeRunnable's finally block dismisses this loading dialog.
		ShowTimeOutLoading(getString(R.string.opt_going), 20, false, false);
		Thread thread = new Thread(new DeleteNoticeRunnable(this, noticeId, position));
		thread.start();
	}

	public void makesureToDelete(int position, String noticeId) {
		// Back presses and outside touches are disabled so that a button must be chosen.
		AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒", "您正在删除食谱,是否继续?", new DeleteConfirmListener(this, position, noticeId), new String[]{"取消", "继续删除"});
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

}
