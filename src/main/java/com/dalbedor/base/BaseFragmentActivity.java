/*
 * FragmentActivity base that gives subclasses one reusable loading dialog with a timeout, a top
 * bar bound on first use, toast helpers and slide transitions around every start and finish.
 * baseHandler is made in onCreate and carries text updates once a dialog exists.
 * ShowTimeOutLoading shows or reuses progressDialog and arms one timeout task on timeoutHandler.
 * DismisLoading and CancelLoading drop that task before closing the dialog, and both onDestroy and
 * finish call DismisLoading. showTimeOutToast and showException report to the user through short
 * toasts.
 */
package com.dalbedor.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.dalbedor.common.SimpleProgressDialog;
import com.dalbedor.common.TopCtrlBar;
import com.dalbedor.utils.StringUtils;
import com.example.comproject.R;

/**
 * 需要获取数据的Activity派生自此类，简化常用代码
 */
@SuppressLint("NewApi")
public class BaseFragmentActivity extends FragmentActivity {
    public final String LOADING_TIME_OUT = "LOADING_TIME_OUT";

    public final String LOADING_SUCCESE = "LOADING_SUCCESE";

    public final String LOADING_EXCEPTION = "LOADING_EXCEPTION";

    public final String LOADING_FAIL = "LOADING_FAIL";

    public final String LOADING_CANCEL = "LOADING_CANCEL";

    public final String LOADING_DISMISS = "LOADING_DISMISS";

    /**
     * UpdatePrgDialogText uses its hashCode as the what code of text-update messages, so the
     * handler must compare against that same value.
     */
    public final String LOADING_UPDATE_TEXT = "LOADING_UPDATE_TEXT";

    /**
     * Stays null until onCreate; text updates sent before then would have no handler.
     */
    public Handler baseHandler = null;

    protected SimpleProgressDialog progressDialog = null;

    protected TopCtrlBar topCtrlBar = null;

    /**
     * Bound to the thread that constructs the activity. Every post is preceded by
     * removeCallbacksAndMessages, so no more than one timeout task waits at a time.
     */
    Handler timeoutHandler = new Handler();

    /**
     * 左侧按钮的监听器
     */
    BaseFragmentActivity.ITopBarLeftClick leftClickListener = null;

    /**
     * 右侧按钮的监听器
     */
    BaseFragmentActivity.ITopBarRightClick rightClickListener = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        baseHandler = createHandler();
    }
    
    /**
     * 初始化View
     */
    protected void onInitViews() {
    }

    /**
     * 数据加载成功后的回调
     */
    protected void onInitData() {
    }

    /**
     * 加载数据
     */
    protected void onLoadData() {

    }
 
    @Override
    protected void onDestroy() {
        // Dropping the pending timeout here keeps the timeout task from firing once the activity
        // is gone.
        DismisLoading();
        super.onDestroy();
        
    }

    /**
     * 子类中需要覆盖实现原有handle方法
     */
    protected void handleMessage(Message msg) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * 创建handler
     */
    private Handler createHandler() {
        return new BaseFragmentActivityHandler(this);
    }

    /**
     * 获取基础handler
     */
    public Handler GetBaseHandler() {
        return baseHandler;
    }

    /**
     * 关闭加载动画
     */
    public void DismisLoading() {
        timeoutHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
        	progressDialog.dismiss();
        }
    }
    
    private void scheduleTimeout(int timeoutSeconds) {
    	timeoutHandler.removeCallbacksAndMessages(null);
    	// Zero or negative falls back to 20 seconds; for example, 3 posts the task 3000 ms from
    	// now and discards any earlier one.
    	if (timeoutSeconds <= 0) {
    		timeoutSeconds = 20;
    	}
    	BaseFragmentActivityTimeoutTask timeoutTask = new BaseFragmentActivityTimeoutTask(this);
    	timeoutHandler.postDelayed(timeoutTask, timeoutSeconds*1000);
    }
    
    /**
     * A null message becomes the opt_going string. The dialog, with its flags and its cancel and
     * dismiss listeners, is built only on the first call; afterwards only the text changes and the
     * flags are ignored. The dialog is shown only if it is hidden.
     */
    private void showProgressDialog(CharSequence message, boolean cancelable, boolean canceledOnTouchOutside) {
    	if (message == null) {
    		message = getString(R.string.opt_going);
    	}
    	
    	if ( progressDialog == null ) {
    		progressDialog = new SimpleProgressDialog(this, cancelable, canceledOnTouchOutside, message, null);
    		progressDialog.setOnCancelListener(new BaseFragmentActivityCancelListener(this));
    		progressDialog.setOnDismissListener(new BaseFragmentActivityDismissListener(this));
    	} else {
    		UpdatePrgDialogText(message);
    	}
    	
    	if(progressDialog.isShowing() == false) {
    		progressDialog.show();
    	}
    }
    
    public void ShowTimeOutLoading(CharSequence text, int timeoutSeconds, boolean cancelable, boolean canceledOnTouchOutside) {
    	showProgressDialog(text, cancelable, canceledOnTouchOutside);
    	scheduleTimeout(timeoutSeconds);
    }

    /**
     * loading动画被取消掉
     */
    public void CancelLoading() {
    	// Uses cancel rather than dismiss, so the cancel listener fires in addition to the dismiss
    	// listener.
    	timeoutHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
        	progressDialog.cancel();
        }
    }

    /**
     * 需主线程里使用，更新进度文字
     * 
     * @param text
     */
    public void UpdatePrgDialogText(CharSequence text) {
    	// When no dialog exists yet, it builds an unshown, non-cancelable one without the cancel
    	// and dismiss listeners, and later showProgressDialog calls reuse it as is. Otherwise the
    	// text is posted to baseHandler as a message.
    	if ( progressDialog == null ) {
    		progressDialog = new SimpleProgressDialog(this, false, false, text, null);
    	} else {
    		Message msg = new Message();
    		msg.what = LOADING_UPDATE_TEXT.hashCode();
    		msg.obj = text;
    		baseHandler.sendMessage(msg);
    	}
    }

    /**
     * Changes whether the dialog can be cancelled, and is ignored until a dialog exists.
     */
    public void SetLoadingCancelable(boolean canceledOnTouchOutside) {
    	if ( progressDialog != null ) {
    		progressDialog.setCancelable(canceledOnTouchOutside);
    	}
    }
    
    public void SetLoadingCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    	if ( progressDialog != null ) {
    		progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    	}
    }
    
    /**
     * 加载动画消失的回调
     */
    protected void onDismissed() {
    	
    }
    
    /**
     * 超时的回调，弹出超时提示
     */
    protected void showTimeOutToast() {
    	Toast.makeText(getApplicationContext(), R.string.opt_timeOut, Toast.LENGTH_SHORT).show();
    }

    /**
     * finish方法需要覆盖，在finish方法中DismisLoading
     */
    @Override
    public void finish() {
        // Dismisses the dialog and clears the timeout, then finishes with the reverse slide
        // transition.
        DismisLoading();
        super.finish();
        overridePendingTransition(R.anim.move_left_in_activity,
                R.anim.move_right_out_activity);
    }

    /**
     * Plain finish: the dialog, the timeout and the transition are left untouched.
     */
    public void Superfinish() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        // Plays the forward slide after starting; the remaining start overloads below follow the
        // same pattern.
        super.startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity,
                R.anim.move_left_out_activity);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.move_right_in_activity,
                R.anim.move_left_out_activity);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.move_right_in_activity,
                R.anim.move_left_out_activity);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode,
            Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.move_right_in_activity,
                R.anim.move_left_out_activity);
    }

    protected void showException(Exception e) {
        final String DEFAULT_EXECUTION = getString(R.string.opt_exception_occurred);
        // A null exception shows the opt_exception_occurred string; otherwise the exception's own
        // message is shown.
        String note = null == e ? DEFAULT_EXECUTION : e.getMessage();
        Toast.makeText(this.getApplicationContext(), note, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 清除顶部背景色
     */
    public void ClearTopBarBackgroud() {
    	// Each bar helper calls ensureTopBar first, so the bar is usable even before onStart.
    	ensureTopBar();
    	topCtrlBar.getLayout_topCtrlBar().setBackgroundColor(android.R.color.transparent);
    }
    
    /**
     * 要在顶部显示标题
     * @param string
     */
    protected void showTitle(String string) {
    	ensureTopBar();
        topCtrlBar.SetTitle(string);
    }

    /**
     * 设置未读提示的显示
     * 
     * @param unreadcount
     */
    public void SetUnReadVisibility(int unreadcount) {
    	ensureTopBar();
        topCtrlBar.SetUnReadVisibility(unreadcount);
    }

    @Override
    protected void onStart() {
        super.onStart();
        
        ensureTopBar();
    }
    
    /**
     * The top bar is looked up lazily once, and its callbacks are bound only then. The layout must
     * contain R.id.topCtrlBar.
     */
    private void ensureTopBar() {
        // The lookup and the callback binding happen once, since topCtrlBar is kept afterwards.
        if (topCtrlBar == null) {
            topCtrlBar = (TopCtrlBar) findViewById(R.id.topCtrlBar);
            bindTopBarCallbacks();
        }
    }
    
    private void bindTopBarCallbacks() {
    	topCtrlBar.setLBarClickCallBack(new BaseFragmentActivityLeftBarClickListener(this));
    	topCtrlBar.setRBarClickCallBack(new BaseFragmentActivityRightBarClickListener(this));
    }
	
	// 只弹出Toast提示，不关闭Activity
	protected void showToast(String string) {
		// An empty message, as judged by StringUtils.isEmpty, is shown as the opt_fail string
		// instead.
		Toast.makeText(getApplicationContext(), StringUtils.isEmpty(string) ? getString(R.string.opt_fail) : string, 
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 右按钮是需要子类增加点击回调时，需要重写
	 */
	public interface ITopBarRightClick {
	    public abstract void onClick();
	}

	/**
	 * 左按钮是需要子类增加点击回调时，需要重写
	 */
	public interface ITopBarLeftClick {

	    public abstract void onClick();
	}
}
