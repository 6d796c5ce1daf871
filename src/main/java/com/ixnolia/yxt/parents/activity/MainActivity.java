/*
 * Hosts the main screen, with a left sliding menu holding MainMenuFragment and a bottom
 * FragmentTabHost of four tabs, each with its own unread-dot view. onCreate builds the menu before
 * the tabs, registers one receiver for two refresh actions, starts a background task, sets the
 * JPush tags and alias, and posts a delayed message that fills the dots from JPushMsgDao counts.
 * refreshUnReadRemind maps push message types to tabs, and other classes reach it through
 * notifyUnReadRemind. Tab fragments are found by their tab tag, so the tag strings used here must
 * match the ones given in ensureTopBar.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dalbedor.base.BaseFragmentActivity;
import com.dalbedor.utils.DialogUtils;
import com.lecloud.common.cde.LeCloud;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.fragment.MainMenuFragment;
import com.ixnolia.yxt.parents.fragment.main.ActivitiesFragment;
import com.ixnolia.yxt.parents.fragment.main.EducationCirclesFragment;
import com.ixnolia.yxt.parents.fragment.main.MessageFragment;
import com.ixnolia.yxt.parents.fragment.main.NewEduCircleFragment;
import com.ixnolia.yxt.parents.fragment.main.ResourcesFragment;
import com.ixnolia.yxt.parents.intfc.FragmentNotifyInterface;
import com.ixnolia.yxt.parents.utils.CacheUtils;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends BaseFragmentActivity {
	/**
	 * 更新未读消息广播
	 */
	final String unReadMsgRemindAction = "UPDATE_UNREAD_MSG_REMIND";// 更新未读消息广播
	/**
	 * One receiver instance is registered for both refresh actions in onCreate and unregistered in
	 * the exit path of onBackPressed.
	 */
	BroadcastReceiver refreshReceiver = new MainBroadcastReceiver(this); // 刷新

	private SlidingMenu slidingMenu;

	private MainMenuFragment mainMenuFragment;

	private FragmentTabHost tabHost;

	public UnReadMsgCountTextView dot_edu_circle;
	public UnReadMsgCountTextView dot_resource;
	public UnReadMsgCountTextView dot_message;
	public UnReadMsgCountTextView dot_activities;

	/**
	 * Its hashCode is used as the Message.what that handleMessage answers with the upgrade dialog.
	 */
	private final String upgradeRemindAction = "APP_UPGRADE_REMIND"; // 更新广播
	private LayoutInflater inflater = null;

	/**
	 * Separate callbacks are kept so the alias call and the tags call each report through their
	 * own callback.
	 */
	private static final TagAliasCallback aliasCallback = new JPushTagAliasLogCallback();
	private static final TagAliasCallback tagsCallback = new JPushTagAliasLogCallbackAlt();

	/**
	 * Runs UserInfoRefreshTask on a new thread so the UI thread is not blocked; it is started
	 * again when request 13 returns.
	 */
	void bindTopBarCallbacks() {
		Thread t = new Thread(new UserInfoRefreshTask(this));
		t.start();
	}

	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);

		slidingMenu.setMode(SlidingMenu.LEFT);
		// With TOUCHMODE_NONE, swipes over the content do not open the menu, so it opens and
		// closes only through calls on slidingMenu.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.behind_offset);
		// The menu panel is 80% of the screen width, for example 864 px on a 1080 px wide screen.
		slidingMenu.setBehindWidth((int) (App.getScreenWidth() * 0.8f));

		slidingMenu.setFadeDegree(0.7f);
		slidingMenu.setMenu(R.layout.menu_frame);
		// attachToActivity wraps the content view, so setContentView must already have run, and
		// menu_frame exists only after setMenu.
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		mainMenuFragment = new MainMenuFragment();

		fragmentTransaction.replace(R.id.menu_frame, mainMenuFragment);
		fragmentTransaction.commit();
	}

	private void ensureTopBar() {
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// real_tabcontent is the container from activity_main into which the tab host swaps the
		// tab fragments.
		tabHost.setup(this, getSupportFragmentManager(), R.id.real_tabcontent);

		// Each tab inflates its own indicator, so each dot field points at a separate view even
		// though all of them share the id dot_msg_bottom.
		View v1 = inflater.inflate(R.layout.widget_main_bottom_button, null);
		dot_activities = (UnReadMsgCountTextView) v1
				.findViewById(R.id.dot_msg_bottom);
		tabHost.addTab(
				tabHost.newTabSpec("activities").setIndicator(v1),
				ActivitiesFragment.class, null);

		v1 = inflater.inflate(R.layout.widget_main_bottom_button, null);
		dot_message = (UnReadMsgCountTextView) v1
				.findViewById(R.id.dot_msg_bottom);
		tabHost.addTab(
				tabHost.newTabSpec("message").setIndicator(v1),
				MessageFragment.class, null);

		v1 = inflater.inflate(R.layout.widget_main_bottom_button, null);
		dot_resource = (UnReadMsgCountTextView) v1
				.findViewById(R.id.dot_msg_bottom);
		tabHost.addTab(
				tabHost.newTabSpec("resource").setIndicator(v1),
				ResourcesFragment.class, null);

		v1 = inflater.inflate(R.layout.widget_main_bottom_button, null);
		dot_edu_circle = (UnReadMsgCountTextView) v1
				.findViewById(R.id.dot_msg_bottom);
		tabHost.addTab(
				tabHost.newTabSpec("eduCircle").setIndicator(v1),
				NewEduCircleFragment.class, null);

		// The "eduCircle" tab holds a NewEduCircleFragment, and the casts on that tag elsewhere
		// depend on this.
		tabHost.setCurrentTabByTag("activities");
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}

	public MainMenuFragment getMainMenuFragment() {
		return mainMenuFragment;
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/**
	 * Both times are in milliseconds and are read only by onBackPressed.
	 */
	long lastBackPressTime = 0;
	long currentBackPressTime = 0;

	/**
	 * True after a first back press, while the app waits for a second press to exit.
	 */
	boolean exitArmed = false;

	public static boolean isValidTagAndAlias(String s) {
		// The whole string must consist of CJK ideographs, digits, ASCII letters, underscore or
		// hyphen; because the count is {0,}, an empty string also matches, and "a b" fails because
		// of the space.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
		Matcher m = p.matcher(s);
		return m.matches();
	}

	private static void setJPushTags(String tag) {
		// 检查 tag 的有效性
		String[] sArray = tag.split(",");
		// A LinkedHashSet drops duplicate tags and keeps them in their comma order.
		Set<String> tagSet = new LinkedHashSet<String>();
		for (String sTagItme : sArray) {
			if (!isValidTagAndAlias(sTagItme)) {
				continue;
			}
			tagSet.add(sTagItme);
		}
		// 调用 JPush API 设置 Tag
		JPushInterface.setAliasAndTags(App.mContext, null, tagSet, tagsCallback);
	}

	private static void setJPushAlias(String alias) {
		JPushInterface.setAliasAndTags(App.mContext, alias, null, aliasCallback);
	}

	private void syncBabyData() {
		Thread t = new Thread(new AppVersionCheckTask(this));
		t.start();
	}

	// 设置jpush别名和TAG
	public static void jpushSetTagsAndAlias() {
		// The class tag comes from the baby at Statics.currentBabyIndex; with an empty baby list
		// it stays empty and is left out.
		String classID = "";
		if (App.loginUser.getBabyList().size() > 0)
			classID = App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId() + "";
		// For user type 1, kinder id 7 and class 3, the string built here is
		// "type1,garden7,class3", which setJPushTags splits back into three tags.
		StringBuilder tags = new StringBuilder();
		tags.append("type" + App.loginUser.getUserType());
		if (!"".equals(App.loginUser.getKinderId())) {
			tags.append(",garden" + App.loginUser.getKinderId());
		}
		if (!"".equals(classID)) {
			tags.append(",class" + classID);
		}
		setJPushTags(tags.toString());
		// The tags and the alias go in two calls, each passing null for the other part.
		setJPushAlias(App.loginUser.getUserId() + "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 256 carries the edited Baby under "baby"; data must be non-null here.
		if (resultCode == 256) {
			Baby baby = (Baby) data.getExtras().getSerializable("baby");

			// The baby is matched by id, and the edit is applied only when the id is in the
			// logged-in user's list, after which the activities tab refreshes.
			int b = -1;
			for (int i = 0; i < App.loginUser.getBabyList().size(); i++) {
				if (baby.getBabyId() == App.loginUser.getBabyList().get(i)
						.getBabyId()) {
					b = i;
					break;
				}
			}
			if (b != -1) {
				App.loginUser.getBabyList().get(b).replace(baby);
				notifyFragment(getSupportFragmentManager().findFragmentByTag(
						"activities"), null);
			}
		} else if (resultCode == 512 && getSupportFragmentManager().findFragmentByTag("eduCircle") instanceof EducationCirclesFragment) {
			// the eduCircle tab holds NewEduCircleFragment; only a posts list hosted under that tag refreshes
			((EducationCirclesFragment) getSupportFragmentManager()
					.findFragmentByTag("eduCircle"))
					.refreshPost(300);
		}
		// Request code 13 is handled apart from the result code, so the refresh task runs whatever
		// the result.
		if (requestCode == 13) {
			bindTopBarCallbacks();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// An open menu takes the back press first: it closes the menu and neither arms nor disarms
		// the exit.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			if (!exitArmed) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, R.string.double_to_close, Toast.LENGTH_SHORT)
						.show();
				exitArmed = true;
			} else {
				currentBackPressTime = System.currentTimeMillis();
				// Two presses less than 1000 ms apart exit; presses at 0 ms and 1500 ms only
				// disarm, so a third press arms again.
				if (currentBackPressTime - lastBackPressTime < 1000) {
					tabHost = null;
					// The receiver and the image loader are stopped before the process is killed.
					unregisterReceiver(refreshReceiver);
					ImageLoader.getInstance().stop();
					MobclickAgent.onKillProcess(this);
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
					finish();
				}
				exitArmed = false;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LeCloud.init(this.getApplicationContext());
		setContentView(R.layout.activity_main);
		// 获得屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWinWidth = dm.widthPixels;// 宽度
		int mWinHeight = dm.heightPixels;// 高度
		// The screen width in pixels is stored under the key "PMKD".
		CacheUtils.setInt(getApplicationContext(), "PMKD", mWinWidth);// 屏幕宽度存本地
		// The sliding menu must be built before ensureTopBar, since initSlidingMenu sets up the
		// menu fragment that later calls use through mainMenuFragment.
		initSlidingMenu();
		ensureTopBar();

		registerReceiver(refreshReceiver, new IntentFilter(
				"BROCAST_REFRESH_USERINFO"));
		registerReceiver(refreshReceiver, new IntentFilter(
				"REFRESH_UNREAD_MSG_REMIND"));
		syncBabyData();
		// Any exception from the JPush setup is ignored, so the rest of onCreate still runs.
		try {
			jpushSetTagsAndAlias();
		} catch (Exception e) {

		}
		// The delay gives the tabs and the menu fragment a second to be created before
		// handleMessage updates their unread state.
		baseHandler.sendEmptyMessageDelayed(unReadMsgRemindAction.hashCode(),
				1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LeCloud.destory();
	}

	/**
	 * Refreshes the menu user info and the activities tab, and registers the JPush tags again,
	 * since they depend on the user data.
	 */
	@Override
	protected void onInitData() {
		mainMenuFragment.refreshUserInfo();
		notifyFragment(getSupportFragmentManager().findFragmentByTag(
				"activities"), null);
		jpushSetTagsAndAlias();
	}

	public void onLayoutClick(View v) {
		mainMenuFragment.onLayoutClick(v);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * The JPush tags are set again because the class tag follows the current baby.
	 */
	public void currentBabyChange() {
		((ActivitiesFragment) getSupportFragmentManager().findFragmentByTag(
				"activities")).refreshActivitiesInBackgroud();
		jpushSetTagsAndAlias();
	}

	/**
	 * 根据推送消息类型刷新对应页面的未读提示
	 */
	private void refreshUnReadRemind(int type) {
		// Groups of push message types share one tab: 2, 3, 4 and 11 go to messages, 5, 12 and 13
		// to resources, 9, 14 and 16 to the menu, and 15 to the education circle.
		try {
			switch (type) {
			case 2:
			case 3:
			case 4:
			case 11:
				// 消息页面
				if (getSupportFragmentManager().findFragmentByTag("message") == null) {
					// While the tab fragment has not been created yet, the bottom dot is set
					// directly from the stored counts; otherwise the fragment updates itself.
					if (JPushMsgDao.getInstance().getCount(2) > 0
							|| JPushMsgDao.getInstance().getCount(3) > 0
							|| JPushMsgDao.getInstance().getCount(11) > 0
							|| JPushMsgDao.getInstance().getCount(4) > 0) {
						dot_message.setOnlyRemind(true);
					} else {
						dot_message.setOnlyRemind(false);
					}
				} else {
					((MessageFragment) getSupportFragmentManager()
							.findFragmentByTag("message")).unReadRemindUpdate();
				}
				break;
			case 5:
			case 12:
			case 13:
				// 资源页面
				if (getSupportFragmentManager().findFragmentByTag("resource") == null) {
					if (JPushMsgDao.getInstance().getCount(5) > 0
							|| JPushMsgDao.getInstance().getCount(12) > 0
							|| JPushMsgDao.getInstance().getCount(13) > 0) {
						dot_resource.setOnlyRemind(true);
					} else {
						dot_resource.setOnlyRemind(false);
					}
				} else {
					((ResourcesFragment) getSupportFragmentManager()
							.findFragmentByTag("resource")).unReadRemindUpdate();
				}
				break;
			case 9:
			case 14:
			case 16:
				mainMenuFragment.unReadRemindUpdate();
				break;
			case 15:
				// 教育圈页面
				if (getSupportFragmentManager().findFragmentByTag("eduCircle") == null) {
					if (JPushMsgDao.getInstance().getCount(15) > 0) {
						dot_edu_circle.setOnlyRemind(true);
					} else {
						dot_edu_circle.setOnlyRemind(false);
					}
				} else {
					((NewEduCircleFragment) getSupportFragmentManager()
							.findFragmentByTag("eduCircle")).unReadRemindUpdate();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 供外部类刷新未读提示
	static void notifyUnReadRemind(MainActivity activity, int type) {
		// Static so that other classes can pass in the activity they hold and trigger the private
		// refresh.
		activity.refreshUnReadRemind(type);
	}

	@Override
	protected void handleMessage(Message msg) {
		// Messages are told apart by the hashCode of their action strings.
		if (msg.what == upgradeRemindAction.hashCode()) {
			showUpgradeDialog();
		} else if (msg.what == unReadMsgRemindAction.hashCode()) {
			// All three dots are recomputed here without regard to whether their tabs exist; the
			// activities dot is not touched.
			try {
				mainMenuFragment.unReadRemindUpdate();
				// 消息页面
				if (JPushMsgDao.getInstance().getCount(2) > 0
						|| JPushMsgDao.getInstance().getCount(3) > 0
						|| JPushMsgDao.getInstance().getCount(11) > 0
						|| JPushMsgDao.getInstance().getCount(4) > 0) {
					// 更新底部红点提示
					dot_message.setOnlyRemind(true);
				} else {
					dot_message.setOnlyRemind(false);
				}
				// 教育圈页面
				if (JPushMsgDao.getInstance().getCount(15) > 0) {
					// 更新底部红点提示
					dot_edu_circle.setOnlyRemind(true);
				} else {
					dot_edu_circle.setOnlyRemind(false);
				}
				// 资源页面
				if (JPushMsgDao.getInstance().getCount(5) > 0
						|| JPushMsgDao.getInstance().getCount(12) > 0
						|| JPushMsgDao.getInstance().getCount(13) > 0) {
					// 更新底部红点提示
					dot_resource.setOnlyRemind(true);
				} else {
					dot_resource.setOnlyRemind(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.handleMessage(msg);
	}

	/**
	 * A null fragment, such as a tab not yet created, is skipped; a non-null fragment must
	 * implement FragmentNotifyInterface or the cast throws.
	 */
	private void notifyFragment(Fragment f, Object param) {
		if (f != null) {
			FragmentNotifyInterface intf = (FragmentNotifyInterface) f;
			intf.onRefresh(param);
		}
	}

	/**
	 * 显示更新对话框
	 */
	private void showUpgradeDialog() {
		// setCancelable(false) and setCanceledOnTouchOutside(false) keep the dialog up until one
		// of the two buttons is chosen.
		AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒",
				"检测到有新版本信息,是否前去查看?", new MainExitDialogListener(this),
				new String[] { "前去查看", "以后再说" });
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Each tab has its own try, so a missing tab, whose lookup gives null, does not stop the
	 * others from updating.
	 */
	public void setMainMenuUnReadVisibility(int visibility) {
		try {
			((ActivitiesFragment) getSupportFragmentManager()
					.findFragmentByTag("activities"))
					.SetUnReadVisibility(visibility);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			((MessageFragment) getSupportFragmentManager().findFragmentByTag(
					"message")).SetUnReadVisibility(visibility);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			((ResourcesFragment) getSupportFragmentManager().findFragmentByTag(
					"resource")).SetUnReadVisibility(visibility);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			((NewEduCircleFragment) getSupportFragmentManager()
					.findFragmentByTag("eduCircle"))
					.SetUnReadVisibility(visibility);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
