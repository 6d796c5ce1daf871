/*
 * Drives SettingActivity under Robolectric after setUp logs in, clicking its rows and checking
 * what each click leaves behind: SpHelper flags, JPush's stopped state, toasts, dialogs and
 * started intents. Each test opens a fresh activity through open(). Tests that wait on background
 * work poll with idleUntil. The upgrade tests share the AppUpgradeInfo that setUp puts on App, and
 * one test fills it in before opening the page so that the page offers a newer version.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.AppUpgradeInfo;
import com.ixnolia.yxt.parents.helper.SpHelper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings: push switch, upgrade check and download, about us, logout. */
public class SettingsTest extends AppTestBase {

	@Before
	public void setUp() {
		// The storage state is set before any activity opens, so every test sees external storage
		// as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		loginAs(PHONE, PASSWORD);
		// Each test gets a fresh, empty AppUpgradeInfo, so values one test sets do not reach the
		// next; the download test fills this same object before opening the page.
		App.setAppUpgradeInfo(new AppUpgradeInfo());
	}

	private SettingActivity open() {
		// setup() runs the activity through create, start, resume and visible, so its views exist
		// and can be clicked at once.
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@Test
	public void pushSwitchesOffAndOn() {
		SettingActivity a = open();
		CheckBox box = (CheckBox) a.findViewById(R.id.setting_push_checkbox);
		// The starting state is read rather than assumed, so the test holds whichever way the
		// stored flag was left.
		boolean before = box.isChecked();
		a.findViewById(R.id.setting_switch_relative).performClick();
		// One click flips the stored flag and JPush's stopped state together, and stopped is
		// always the opposite of needed: with before = true, the flag becomes false and stopped
		// becomes true.
		assertEquals(!before, SpHelper.getInstance().IsNeedJPush());
		assertEquals(before, JPushInterface.isPushStopped(a));
		a.findViewById(R.id.setting_switch_relative).performClick();
		// After the second click, the checkbox, the flag and the stopped state are all back to
		// their starting values.
		assertEquals(before, box.isChecked());
		assertEquals(before, SpHelper.getInstance().IsNeedJPush());
		assertEquals(!before, JPushInterface.isPushStopped(a));
	}

	@Test
	public void checkUpgradeWhenNoneIsNewer() {
		SettingActivity a = open();
		a.findViewById(R.id.setting_check_upgrade).performClick();
		// The check finishes off the main thread, so the test polls until the toast appears.
		idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		// the loading dialog closes and no upgrade dialog follows it
		idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		// the check keeps the installed version, which the page shows from then on
		assertEquals("1.0V", ((TextView) open().findViewById(R.id.setting_app_version)).getText().toString());
	}

	@Test
	public void newerVersionIsShownDownloadedAndHandedToTheInstaller() {
		AppUpgradeInfo info = App.getAppUpgradeInfo();
		info.setNewApp_versionName("2.0");
		info.setNewApp_publicTime("2015-06-01");
		info.setNewApp_fileSize(22);
		info.setNewApp_updateDescribe("修复已知问题");
		info.setNewApp_downloadURL("http://" + System.getProperty("yxt.server") + "/oss-object/app-apk/parents.apk");
		// The flag is set on the shared info before open(), so the activity offers the upgrade by
		// itself, without a click.
		info.setAppNeedUpgrade(true);
		SettingActivity a = open();
		// getLatestDialog stays null until some dialog has been shown, hence the null check.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.upgrade_remind_message)).getText().toString().contains("2.0"));
		dialog.findViewById(R.id.upgrade_remind_confirm).performClick();
		// The installer intent comes only once the download ends; peek leaves it queued so that
		// getNextStartedActivity can take it next.
		idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file the intent points at must be exactly the 22 bytes given as fileSize above.
		assertEquals(22, new File(install.getData().getPath()).length());
	}

	@Test
	public void aboutUsOpensThePage() {
		SettingActivity a = open();
		a.findViewById(R.id.setting_use).performClick();
		Intent about = shadowOf(a).getNextStartedActivity();
		assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
		AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
		// The about page loads into its WebView the same address that the settings page put in the
		// intent's data.
		assertEquals(about.getDataString(),
				shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());
	}

	@Test
	public void pointsAreNotOpenYet() {
		open().findViewById(R.id.setting_points).performClick();
		// No wait is needed here: the toast is already up when performClick returns.
		assertEquals("暂未开放,敬请期待", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutReturnsToLogin() {
		SettingActivity a = open();
		a.findViewById(R.id.setting_logout).performClick();
		idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent login = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// Only the CLEAR_TASK bit is tested, so other flags on the intent do not matter.
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		// Logging out sets the first-login flag again.
		assertTrue(SpHelper.getInstance().IsFristLogin());
	}
}
