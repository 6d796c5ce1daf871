/*
 * Calls AbnormalHandler's private handleException through reflection with an exception that has a
 * cause. It then reads the single log file written under the external storage folder and checks
 * that it holds the version name, the device model and the messages of both exceptions. The
 * handler is never set as the default uncaught handler.
 */
package com.helper.errorlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.ixnolia.yxt.parents.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbnormalHandlerTest {

    @Test
    public void crashWritesDeviceInfoAndTraceToTheLogFolder() throws Exception {
        // The log folder is read from external storage, so that storage is marked mounted before
        // the handler runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App.mContext = RuntimeEnvironment.getApplication();
        AbnormalHandler handler = AbnormalHandler.getInstance();
        // what init would store; the handler itself is not installed, since it ends the process
        handler.context = RuntimeEnvironment.getApplication();
        Method handle = AbnormalHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);

        // invoke returns the boolean boxed, so it is compared with true. The IOException cause
        // lets the test check that chained causes are written too.
        assertEquals(true, handle.invoke(handler, new IllegalStateException("boom", new IOException("disk full"))));

        File[] logs = new File(Environment.getExternalStorageDirectory(), "celink_log_debug").listFiles();
        assertEquals(1, logs.length);
        // The expected name is the package name, then "-error-", then a run of digits and dashes,
        // then ".log".
        assertTrue(logs[0].getName().matches("com\\.ixnolia\\.yxt\\.parents-error-[0-9-]+\\.log"));
        String text = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(text.contains("versionName=1.0\n"));
        assertTrue(text.contains("MODEL="));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("java.io.IOException: disk full"));
        // Getting the singleton must not install it as the process-wide uncaught exception
        // handler.
        assertNotSame(handler, Thread.getDefaultUncaughtExceptionHandler());
    }
}
