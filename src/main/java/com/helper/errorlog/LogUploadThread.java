/*
 * Makes one pass per start on its own thread over the celink_log_debug folder on external storage.
 * Each .log file gets a fresh HttpURLConnection, which streams the file as the request body with
 * its name in a header. A file is kept unless the answer is 200. uploadUrl is a static shared by
 * every instance, so it must be set before start.
 */
package com.helper.errorlog;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the crash logs written earlier to uploadUrl, one POST per file, and deletes each file the
 * server took (HTTP 200). Does nothing while uploadUrl is unset.
 */
public class LogUploadThread extends Thread {
    public static String uploadUrl;

    final AbnormalHandler handler;

    public LogUploadThread(AbnormalHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // listFiles returns null when the folder is missing or cannot be read; the next check
        // turns that into no work.
        File[] logs = new File(Environment.getExternalStorageDirectory(), "celink_log_debug")
                .listFiles();
        if (uploadUrl == null || logs == null) {
            return;
        }
        // Files without the .log suffix are skipped.
        for (File log : logs) {
            if (!log.getName().endsWith(".log")) {
                continue;
            }
            // A failure on one file is logged and the loop goes on to the next file, so one bad
            // upload does not stop the rest.
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                conn.setRequestProperty("X-Log-Name", log.getName());
                OutputStream out = conn.getOutputStream();
                InputStream in = new FileInputStream(log);
                byte[] buf = new byte[4096];
                // Copies the file in 4096-byte chunks until read returns -1 at end of file.
                for (int n; (n = in.read(buf)) > 0;) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                // getResponseCode completes the request and reads the answer. A file answered with
                // any other code stays on disk for a later run.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    log.delete();
                }
                conn.disconnect();
            } catch (Exception e) {
                Log.e(AbnormalHandler.TAG, "log upload failed: " + log.getName(), e);
            }
        }
    }
}
