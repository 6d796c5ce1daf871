/*
 * Full-screen web page for a course, loaded from the URI passed as the launching intent's data.
 * JavaScript is turned on and the page is set to zoom out to fit the view, and custom chrome and
 * web view clients are attached. The page reloads every time the activity pauses.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

public class TeacherCourseActivity extends BaseActivity {
    WebView webView;
    private WebSettings webSettings;
    private WebChromeClient webChromeClient = new CourseChromeClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_teacher_course);
        this.showTitle("");
        Intent intent = this.getIntent();
        // The intent must carry a data URI; getData() returning null would make the later
        // toString() throw.
        Uri uri = intent.getData();
        webView = (WebView) this.findViewById(R.id.course_web_view);
        // JavaScript is enabled here and again through webSettings below; both calls set the same
        // flag.
        webView.getSettings().setJavaScriptEnabled(true);

        webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);

        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 设置默认缩放级别
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // 设置调整至适合webview大小
        webSettings.setUseWideViewPort(true);
        // 设置网页加载时默认缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(webChromeClient);
        // Loading starts before the WebViewClient is set on the next line.
        webView.loadUrl(uri.toString());
        webView.setWebViewClient(new CourseWebViewClient(this));
    }

    @Override
    public void onDestroy() {
        // WebView.onPause is only available from API level 11, so the version check guards that
        // call.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.onPause();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The page is reloaded every time the activity goes into the background, so it starts
        // again from the top on return.
        webView.reload();
        super.onPause();
    }
}
