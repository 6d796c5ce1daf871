/*
 * Shows one child's attendance records with a per-status summary bar and loads them on a
 * background thread. onCreate reads the child's id, name, avatar, reference date and day/month
 * flag from the intent extras, builds the views and starts the first load. Tab clicks, the
 * day/month button and the date picker each start a NoticeLoadTask with a period code ("1" day,
 * "2" month), the date in times and a tab number. The task writes notices and summaryCounts and
 * then messages handler, which pushes the list into the adapter and refreshes the totals on the UI
 * thread.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考勤详情activity
 */
public class CheckActivity extends BaseActivity {

	/**
	 * Read directly by NoticeLoadTask as the child id for each request.
	 */
	String babyId = "";
	private String babyIcon = "";
	private String babyName = "";
	/**
	 * NoticeLoadTask replaces this list on its worker thread rather than filling it in place; the
	 * handler then hands the new list to the adapter.
	 */
	List<CheckNotice> notices = new ArrayList<CheckNotice>();
	CkeckAdapter noticeAdapter;
	int tallyOne=0;int tallyTwo=0;int tallyThree=0;int tallyFour=0;int tallyFive=0;
	private RoundedImageView babyAvatar;    // 用户头像
	private TextView babyNameView;            // 用户名称
	private TextView dateView;      // 发布考勤时间
	private ListView listView;

	private TextView totalCountView, enteredCountView, sickCountView, leftCountView, affairCountView;    // 上方汇总个数

	/**
	 * Reference date sent with every load. It starts from the intent extra and is replaced by the
	 * date picked in TimeActivity.
	 */
	String times = "";
	/**
	 * true loads daily records (period code "1") and false loads monthly ones ("2").
	 * TimeButtonListener opens the picker only while this is true.
	 */
	boolean dayMode = true;

	private RelativeLayout periodLayout1, periodLayout2, periodLayout3, periodLayout4,periodLayout5;        // 上方选择tab
	private TextView periodText1, periodText3, periodText4 , periodText5;        // 上方选择tab
	
	
	boolean isLoaded = true;

	/*
	 * 取当天日期
	 */
	private String today() {

		// Formats the current time as year-month-day with dashes. It is used only for the initial
		// date label, not for loading.
		long timein = System.currentTimeMillis();
		Date date1 = new Date(timein);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(date1);

		return date;
	}

	/**
	 * 初始化列表和上方选项栏
	 */
	private void ensureTopBar() {
		listView = (ListView) findViewById(R.id.listview_fragment_home);
		// noticeAdapter must already exist here, which is why onCreate builds it before calling
		// this method.
		listView.setAdapter(noticeAdapter);

		periodText1 = (TextView) findViewById(R.id.text_tab1);
		// The count views map total0 to totalCountView, total1 to entered, total3 to sick, total4
		// to left and total5 to affair; listStudentsByClassCodes fills them.
		enteredCountView = (TextView) findViewById(R.id.total1);
		periodLayout3 = (RelativeLayout) findViewById(R.id.layout_tab3);
		periodText3 = (TextView) findViewById(R.id.text_tab3);
		sickCountView = (TextView) findViewById(R.id.total3);
		periodLayout5 = (RelativeLayout) findViewById(R.id.layout_tab5);
		periodText5 = (TextView) findViewById(R.id.text_tab5);
		leftCountView = (TextView) findViewById(R.id.total4);
		periodLayout4 = (RelativeLayout) findViewById(R.id.layout_tab4);
		periodText4 = (TextView) findViewById(R.id.text_tab4);
		affairCountView = (TextView) findViewById(R.id.total5);
		totalCountView = (TextView) findViewById(R.id.total0);
		periodLayout2 = (RelativeLayout) findViewById(R.id.layout_tab2);

		periodLayout1 = (RelativeLayout) findViewById(R.id.layout_tab1);
		// One listener serves all five tabs and tells them apart by view id.
		PeriodTabListener periodTabListener = new PeriodTabListener(CheckActivity.this);
		periodLayout1.setOnClickListener(periodTabListener);
		
		periodLayout2.setOnClickListener(periodTabListener);
		periodLayout3.setOnClickListener(periodTabListener);
		periodLayout5.setOnClickListener(periodTabListener);
		periodLayout4.setOnClickListener(periodTabListener);
	}
	
	 /**
	 * 线程内加载数据成功之后调用以更新页面内容
	 */
	Handler handler = new CheckActivityHandler(this);

	/**
	 * Reloads for tab number num (1 to 5, from PeriodTabListener) and keeps the current day or
	 * month mode. For example, tab 3 in month mode requests period "2" with num "3".
	 */
	public void ThroughData(int num) {

		if (dayMode) {

			listStudentsByClassCode(babyId, "1", times, num + "");

		} else {

			listStudentsByClassCode(babyId, "2", times, num + "");

		}
	}

	/**
	 * 加载考勤数据，这里会重新加载
	 */
	public void listStudentsByClassCode(String babyId, String time,
			String times, String num) {

		// Each call starts a new thread and none is cancelled, so overlapping loads can finish in
		// any order; the last one to finish sets what is shown.
		new Thread(new NoticeLoadTask(CheckActivity.this, time, times, num))
				.start();
	}

	/**
	 * Copies the server counts into the summary bar: index 0 goes to totalCountView, 1 to
	 * enteredCountView, 2 to sickCountView, 3 to affairCountView and 4 to leftCountView. An empty
	 * list leaves the previous numbers in place.
	 */
	public void listStudentsByClassCodes() {

		if (summaryCounts.size() > 0) {
			totalCountView.setText(summaryCounts.get(0).toString());
			enteredCountView.setText(summaryCounts.get(1).toString());
			sickCountView.setText(summaryCounts.get(2).toString());
			leftCountView.setText(summaryCounts.get(4).toString());
			affairCountView.setText(summaryCounts.get(3).toString());
		}

	}

	/**
	 * 加载考勤概要得到的考勤信息
	 */
	List<String> summaryCounts = new ArrayList<String>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 7 is the one TimeButtonListener uses to open TimeActivity.
		case 7:
			try {

				// If no result intent comes back, this throws, the catch swallows it, and the
				// screen stays unchanged.
				Bundle bundle = data.getExtras();
				String returnTime = bundle.getString("result");
				if (returnTime != null) {
					dateView.setText(returnTime);
					// The picked date is loaded as a day (the picker opens in day mode only) and
					// kept in times, so the tabs and the day/month switch use it too.
					times = returnTime;
					listStudentsByClassCode(babyId, "1", times, "");
					showRightText("日");
					dayMode = true;
				}

			} catch (Exception e) {
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kaoqin_detail);
		Bundle bundle = this.getIntent().getExtras();

		babyId = bundle.getString("babyid");
		babyIcon = bundle.getString("babyicon");
		babyName = bundle.getString("babyname");
		times = bundle.getString("times");
		// A missing "riyue" extra reads as false, so the screen then starts in month mode.
		dayMode = bundle.getBoolean("riyue");
		babyAvatar = (RoundedImageView) this
				.findViewById(R.id.header_activity_homework_detail);
		babyNameView = (TextView) this.findViewById(R.id.name_view);
		dateView = (TextView) this.findViewById(R.id.time_view);
		dateView.setOnClickListener(new TimeButtonListener(CheckActivity.this));

		try {
			babyNameView.setText(babyName);
			// The label starts at today's date, even though the first load uses times from the
			// intent.
			dateView.setText(today());
			// 加载图片
			ImageLoader.getInstance().displayImage(babyIcon, babyAvatar,
					App.getBabyImageOptions());
		} catch (Exception e) {

		}

		Log.e("TAG", "babyid" + babyId);

		noticeAdapter = new CkeckAdapter(CheckActivity.this, 0);

		ensureTopBar();
		if (dayMode) {

			// The initial load has no tab filter, so num is empty.
			listStudentsByClassCode(babyId, "1", times, "");

		} else {

			listStudentsByClassCode(babyId, "2", times, "");

		}

		if (dayMode) {

			// The right-button label is set here only in day mode; in month mode it is left as it
			// was.
			showRightText("日");

		}

		setRightClickListener(new RightButtonListener(CheckActivity.this));

	}
}
