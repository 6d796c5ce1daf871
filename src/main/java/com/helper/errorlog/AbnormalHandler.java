/*
 * Process-wide crash handler. init stores a context, remembers the previous default
 * uncaught-exception handler and installs this singleton in its place. On an uncaught exception it
 * prints the stack and starts a LogUploadThread. It then gathers the package version and the Build
 * fields into a shared map and writes that map, followed by the stack traces, to a timestamped
 * file when external storage is mounted. Finally it waits three seconds, pops all activities
 * through ScreenManager and kills the process; the earlier handler runs only for a null throwable,
 * and only if one was installed.
 */
package com.helper.errorlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.ixnolia.yxt.parents.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AbnormalHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "AbnormalHandler";

    /**
     * Handler that was the default before init; uncaughtException passes a null throwable to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Built eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static AbnormalHandler instance = new AbnormalHandler();
    /**
     * Set by init and read by collectDeviceInfo, so init must run before any crash is handled.
     */
    Context context;
    /**
     * Entries are overwritten, never cleared, across calls, and HashMap iteration gives them no
     * fixed order in the file.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    /**
     * Produces the dash-separated date part of the log file name.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private AbnormalHandler() {
    }

    /**
     * 处理异常：收集设备信息并写入崩溃日志
     */
    private boolean handleException(Throwable ex) {
        // This is the only false result, which is what routes a null throwable to the earlier
        // handler.
        if (ex == null) {
            return false;
        }
        ex.printStackTrace();

        // The upload thread is started before this crash's log is written and runs alongside it.
        new LogUploadThread(this).start();

        collectDeviceInfo(context);

        writeCrashLog(ex);
        return true;
    }

    /**
     * 将设备信息和异常堆栈写入日志文件，返回文件名
     */
    private String writeCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // Walks the cause chain, printing each cause's full trace in turn until getCause returns
        // null.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());

        String fileName = null;
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Fallback name prefix, kept when App.mContext is null or the package lookup throws.
            String packageName = "wifi开关";
            if (App.mContext != null) {
                try {
                    packageName = App.mContext.getPackageManager()
                            .getPackageInfo(App.mContext.getPackageName(), 0).packageName;
                } catch (Exception e) {
                }
            }

            // Combines the package name, the formatted date and the raw millisecond count, so two
            // crashes within the same second still get different names.
            fileName = packageName + "-error-" + time + "-" + timestamp
                    + ".log";

            // check if the sdcard is mounted or not.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // storage path
                String storagePath = Environment.getExternalStorageDirectory()
                        + "/celink_log_debug/";
                // The directory tree is created on first use. When storage is not mounted, nothing
                // is written but the file name is still returned.
                File dir = new File(storagePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // output the log to the file
                FileOutputStream fos = new FileOutputStream(storagePath
                        + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
            // Any exception while building the name or writing the file makes the method return
            // null.
            fileName = null;
        }
        return fileName;
    }

    public static AbnormalHandler getInstance() {
        return instance;
    }

    /**
     * 收集应用版本和设备信息
     * 
     * @param context
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }

        // Each Build field is read with a null receiver. A field that cannot be read that way, or
        // whose value is null, throws; it is logged and skipped while the loop goes on.
        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * Call once, with a context, before any crash; a second call would record this object itself
     * as the previous handler.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * After a handled crash the thread sleeps 3000 ms, then closes the activities and kills its
     * own process, with System.exit as the last step.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // Sleep
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            ScreenManager.getScreenManager().popAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
