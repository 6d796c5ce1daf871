/*
 * Builds a RequestQueue with a disk cache in a volley folder under the app cache directory and a
 * BasicNetwork over the given or a chosen HttpStack, and starts the queue before returning it.
 */
package com.android.levolley.toolbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.levolley.RequestQueue;

import java.io.File;

public class RequestQueueFactory {
	public static RequestQueue newRequestQueue(Context context) {
		return newRequestQueue(context, null);
	}

	public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
		File cacheDir = new File(context.getCacheDir(),"volley");
		String userAgent = "volley/0";
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			// The user agent becomes the package name and version code, and the volley/0 default
			// stays if the lookup fails. It is used only in the HttpClientStack branch.
			userAgent = packageName + "/"+info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// keep the default user agent
		}

		if (stack == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				stack = new HurlStack();
			} else {
				stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
			}
		}
		BasicNetwork network = new BasicNetwork(stack);

		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
		queue.start();

		return queue;
	}
}
