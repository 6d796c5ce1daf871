/*
 * Settings screen that handles the push-notification switch, links to other pages, logout and the
 * app-upgrade flow. Work runs on background runnables that report back as messages to
 * handleMessage. Each message code is either the fixed logout code or the hashCode of one of the
 * key strings below. The upgrade flow first checks for an update, shows a remind dialog, downloads
 * to apkPath with a progress dialog, and then hands the file to the package installer.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.DownUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;
import com.ixnolia.yxt.parents.view.UpgradeRemindDialog;

import java.io.File;

public class SettingActivity extends BaseActivity implements UpgradeRemindDialog.upgradeInterface {
    CheckBox pushCheckBox;
    TextView versionView;
    UnReadMsgCountTextView unReadMsgCountView;
    DownUtils downloader;
    String apkPath;
    ProgressDialog progressDialog2;
    /**
     * Fixed message code for a finished logout. It is compared as a plain int, not as a string
     * hashCode.
     */
    private final int logoutWhat = 256;
    /**
     * The keys below are used only through hashCode() as Message.what values; a sender must hash
     * the identical string to reach the matching branch.
     */
    private final String upgradeRemindKey = "APP_UPGRADE_REMIND";
    private final String upgradeLatestKey = "REMIND_UPGRADE_IS_LASTEST";
    private final String downloadProgressKey = "DOWNLOAD_UPDATE_PROCESSE";
    private final String downloadSuccessKey = "DOWNLOAD_SUCCESSE";
    private final String downloadFailKey = "DOWNLOAD_FAILE";
    private final String downloadFinishKey = "DOWNLOAD_FINISH";

    /**
     * Uses locally cached upgrade info first and contacts the server only when no upgrade is known
     * yet.
     */
    private void checkUpgrade() {
        // 先检索本地,如果本地已经过期,则只在页面提示
        if (App.getAppUpgradeInfo().isAppNeedUpgrade()) {
            // An upgrade is already known, so the remind dialog is shown through the handler with
            // no network call.
            this.baseHandler.sendEmptyMessage(upgradeRemindKey.hashCode());
        } else {
            this.ShowTimeOutLoading("正在获取版本信息", 20, false, false);
            // CheckUpgradeRunnable is expected to report back with the remind or latest message
            // codes handled below.
            new Thread(new CheckUpgradeRunnable(this)).start();
        }
    }

    /**
     * Shows a blocking loading dialog, then logs out on a background thread. The logoutWhat branch
     * of handleMessage finishes the logout.
     */
    private void logout(String userId) {
        this.ShowTimeOutLoading(this.getString(R.string.XodingZai), 20, false, false);
        new Thread(new LogoutRunnable(this, userId)).start();
    }

    /**
     * Builds the upgrade remind dialog text from the cached upgrade info and shows it; the dialog
     * calls back onUpgrade.
     */
    private void ensureTopBar() {
        String remindMsg = String.format("版本信息: %s\n发布时间: %s\n升级包大小: %.2f M\n\n更新日志:\n%s",
                App.getAppUpgradeInfo().getNewApp_versionName(),
                App.getAppUpgradeInfo().getNewApp_publicTime(),
                App.getAppUpgradeInfo().getNewApp_fileSize() * 1.0f / 1024 / 1024,
                App.getAppUpgradeInfo().getNewApp_updateDescribe());
        new UpgradeRemindDialog(this, remindMsg).show();
    }

    /**
     * Opens the downloaded APK with a VIEW intent and the package-archive MIME type, which hands
     * it to the system installer.
     */
    private void installApk(String apkPath) {
        Intent intent = new Intent();
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        this.startActivity(intent);
    }

    /**
     * Starts the download after the remind dialog is confirmed. It makes sure the target folder
     * exists, builds a new downloader, resets the progress dialog and runs DownloadRunnable on a
     * new thread.
     */
    public void StartToUpgrade() {
        File file = new File(this.apkPath);
        if (!file.getParentFile().exists()) {
            // If the folder can neither be found nor created, a RuntimeException is thrown and no
            // download starts.
            if (!file.getParentFile().mkdirs()) {
                throw new RuntimeException("new File failed");
            }
        }
        // 开始下载器
        downloader = null;
        // A new downloader is built on every call, so each upgrade attempt starts from a fresh
        // object.
        downloader = new DownUtils(App.getAppUpgradeInfo().getNewApp_downloadURL(), this.apkPath, 1, 20 * 1000, 20 * 1000);
        float maxSize = App.getAppUpgradeInfo().getNewApp_fileSize() * 1.0f / 1024 / 1024;
        progressDialog2.setProgress(0);
        // The counter starts at 0.00M out of the full size, for example "0.00M/12.50M".
        progressDialog2.setProgressNumberFormat(String.format("%.2fM/%.2fM", 0f, maxSize));
        progressDialog2.show();
        new Thread(new DownloadRunnable(this)).start();
    }

    @Override
    protected void handleMessage(Message msg) {
        // On logout, static data is cleared and the first-login flag is set. The login screen is
        // then opened with CLEAR_TASK and NEW_TASK so that every activity below it, this one
        // included, is removed.
        if (msg.what == logoutWhat) {
            Statics.clearAllStaticsData();
            SpHelper.getInstance().SetFirstLoginFlag(true);
            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            SettingActivity.this.startActivity(intent);
        } else if (msg.what == this.downloadProgressKey.hashCode()) {
            // msg.obj carries the percentage as text and is parsed to an int. A non-numeric value
            // would throw NumberFormatException here.
            int currentProgress = Integer.parseInt(msg.obj.toString());
            progressDialog2.setProgress(currentProgress);
            float maxSize = App.getAppUpgradeInfo().getNewApp_fileSize() * 1.0f / 1024 / 1024;
            // The downloaded amount comes from the percentage: 40 of a 12.5 MB file shows
            // "5.00M/12.50M".
            progressDialog2.setProgressNumberFormat(String.format("%.2fM/%.2fM", currentProgress * 0.01f * maxSize, maxSize));
        } else if (msg.what == this.downloadFailKey.hashCode()) {
            Toast.makeText(SettingActivity.this, "更新失败,请重试", Toast.LENGTH_SHORT).show();
        } else if (msg.what == this.downloadSuccessKey.hashCode()) {
            // Success and finish are separate codes: success starts the installer, while finish
            // closes the progress dialog.
            installApk(this.apkPath);
        } else if (msg.what == this.downloadFinishKey.hashCode()) {
            this.progressDialog2.dismiss();
        } else if (msg.what == this.upgradeRemindKey.hashCode()) {
            // The badge is refreshed from the cached flag before the remind dialog appears.
            unReadMsgCountView.setOnlyRemind(App.getAppUpgradeInfo().isAppNeedUpgrade());
            ensureTopBar();
        } else if (msg.what == this.upgradeLatestKey.hashCode()) {
            unReadMsgCountView.setOnlyRemind(App.getAppUpgradeInfo().isAppNeedUpgrade());
            Toast.makeText(SettingActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
        // Every message is also passed to the base class, including those handled above.
        super.handleMessage(msg);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        this.setContentView(R.layout.activity_setting);
        this.showTitle(this.getString(R.string.XiTong));
        pushCheckBox = (CheckBox) this.findViewById(R.id.setting_push_checkbox);
        pushCheckBox.setChecked(SpHelper.getInstance().IsNeedJPush());
        // The initial checked state is set before the listener is attached, so restoring the saved
        // setting does not fire PushSwitchListener.
        pushCheckBox.setOnCheckedChangeListener(new PushSwitchListener(this));
        unReadMsgCountView = (UnReadMsgCountTextView) this.findViewById(R.id.setting_upgrade_remind_count);
        versionView = (TextView) this.findViewById(R.id.setting_app_version);
        versionView.setText(App.getAppUpgradeInfo().getNowApp_versionName() + "V");
        // The APK is always downloaded to the same file on external storage, so each download
        // writes over the previous one.
        apkPath = Environment.getExternalStorageDirectory() + "/JYT_DownLoad/JYTUpgrade.apk";
        // 初始化下载进度框
        progressDialog2 = new ProgressDialog(SettingActivity.this);
        // The progress bar runs from 0 to 100, matching the percentage values sent in download
        // progress messages.
        progressDialog2.setMax(100);
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog2.setMessage("版本升级中,请耐心等候...");
        // The dialog can't be cancelled by back or by an outside touch, so it stays until the
        // finish message closes it.
        progressDialog2.setCancelable(false);
        progressDialog2.setCanceledOnTouchOutside(false);

        // A known pending upgrade triggers the remind dialog as soon as the screen opens.
        if (App.getAppUpgradeInfo().isAppNeedUpgrade()) {
            this.baseHandler.sendEmptyMessage(upgradeRemindKey.hashCode());
        }
        unReadMsgCountView.setOnlyRemind(App.getAppUpgradeInfo().isAppNeedUpgrade());
    }

    public void onLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.setting_points:// 积分 未开放
                Toast.makeText(this, "暂未开放,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.setting_use:
                Intent intent = new Intent(this, AboutUsActivity.class);
                // The about page is passed to AboutUsActivity as the intent's data URI.
                intent.setData(Uri.parse("http://h5.example/h5/about.html"));
                this.startActivity(intent);
                break;
            case R.id.setting_switch_relative:
                // Flipping the checkbox triggers its change listener, so tapping the whole row
                // acts the same as tapping the checkbox itself.
                pushCheckBox.setChecked(pushCheckBox.isChecked() ? false : true);
                break;
            case R.id.setting_about:
                this.startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.setting_check_upgrade:
                this.checkUpgrade();
                break;
            case R.id.setting_logout:
                // The user id is turned into a string by appending "" before the logout request.
                this.logout(App.loginUser.getUserId() + "");
                break;
        }
    }

    /**
     * Callback from UpgradeRemindDialog when the user confirms the upgrade.
     */
    @Override
    public void onUpgrade() {
        this.StartToUpgrade();
    }
}
