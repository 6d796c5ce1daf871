/*
 * Builds a view intent for a downloaded file, choosing its type from the file extension.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 按扩展名打开下载好的文件，类型未知时返回null
 */
public class DownloadOpenFile {

	public static Intent openFile(String path) {
		// For example, "/d/app.APK" gives "apk", which is forced to the package-archive type. A
		// path with no extension gives "", which maps to no type and a null result.
		String ext = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase();
		String type = "apk".equals(ext) ? "application/vnd.android.package-archive"
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		if (type == null) {
			return null;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets the intent be started from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), type);
		return intent;
	}
}
