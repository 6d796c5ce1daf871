/*
 * Base Activity that gives subclasses one loading dialog with a timeout, a lazily bound top bar,
 * toast helpers and slide transitions on every start and finish. onCreate builds baseHandler,
 * which UpdatePrgDialogText needs once a dialog exists. ShowTimeOutLoading shows or reuses
 * progressDialog and then arms a single timeout task on timeoutHandler. DismisLoading and
 * CancelLoading clear that task before closing the dialog, and both onDestroy and finish call
 * DismisLoading. The top bar is looked up in onStart or on first use by any bar helper, and its
 * callbacks receive this activity.
 */
package com.dalbedor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalbedor.common.SimpleProgressDialog;
import com.dalbedor.common.TopCtrlBar;
import com.dalbedor.utils.StringUtils;
import com.example.comproject.R;

/**
 * 需要获取数据的Activity派生自此类，简化常用代码
 */
@SuppressLint("NewApi")
public class BaseActivity extends Activity {
    public final String LOADING_TIME_OUT = "LOADING_TIME_OUT";

    public final String LOADING_SUCCESE = "LOADING_SUCCESE";

    public final String LOADING_EXCEPTION = "LOADING_EXCEPTION";

    public final String LOADING_FAIL = "LOADING_FAIL";

    public final String LOADING_CANCEL = "LOADING_CANCEL";

    public final String LOADING_DISMISS = "LOADING_DISMISS";

    /**
     * Its hashCode is the what code of the text-update messages that UpdatePrgDialogText sends to
     * baseHandler, so the receiving side must match that same value.
     */
    public final String LOADING_UPDATE_TEXT = "LOADING_UPDATE_TEXT";

    /**
     * Null until onCreate runs.
     */
    public Handler baseHandler = null;

    protected SimpleProgressDialog progressDialog = null;

    protected TopCtrlBar topCtrlBar = null;

    /**
     * Created together with the activity, so it posts to the thread that built it. Every schedule,
     * dismiss or cancel clears it first, so at most one timeout task is ever pending.
     */
    Handler timeoutHandler = new Handler();

    /**
     * 左侧按钮的监听器
     */
    BaseActivity.ITopBarLeftClick leftClickListener = null;

    /**
     * 右侧按钮的监听器
     */
    BaseActivity.ITopBarRightClick rightClickListener = null;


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
     * 加载数据
     */
    protected void onLoadData() {

    }

    @Override
    protected void onDestroy() {
        // Also clears the pending timeout, so the timeout task cannot run after the activity is
        // destroyed.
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
        return new BaseActivityHandler(this);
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
    
    /**
     * Null text falls back to the opt_going string. Only the first call creates the dialog, with
     * the given flags and the cancel and dismiss listeners; later calls only change the text and
     * ignore the flags. The dialog is shown if it is hidden.
     */
    private void showProgressDialog(CharSequence message, boolean cancelable, boolean canceledOnTouchOutside) {
    	if (message == null) {
    		message = getString(R.string.opt_going);
    	}
    	
    	if ( progressDialog == null ) {
    		progressDialog = new SimpleProgressDialog(this, cancelable, canceledOnTouchOutside, message, null);
    		progressDialog.setOnCancelListener(new BaseActivityCancelListener(this));
    		progressDialog.setOnDismissListener(new BaseActivityDismissListener(this));
    	} else {
    		UpdatePrgDialogText(message);
    	}
    	
    	if(progressDialog.isShowing() == false) {
    		progressDialog.show();
    	}
    }
    
    private void scheduleTimeout(int timeoutSeconds) {
    	timeoutHandler.removeCallbacksAndMessages(null);
    	// Non-positive values fall back to 20 seconds. For example, 5 posts the task 5000 ms
    	// later, replacing any pending one, so the delay counts from the latest call.
    	if (timeoutSeconds <= 0) {
    		timeoutSeconds = 20;
    	}
    	BaseActivityTimeoutTask timeoutTask = new BaseActivityTimeoutTask(this);
    	timeoutHandler.postDelayed(timeoutTask, timeoutSeconds*1000);
    }
    
   
    public void ShowTimeOutLoading(CharSequence text, int timeoutSeconds, boolean cancelable, boolean canceledOnTouchOutside) {
    	showProgressDialog(text, cancelable, canceledOnTouchOutside);
    	scheduleTimeout(timeoutSeconds);
    }

    /**
     * loading动画被取消掉
     */
    public void CancelLoading() {
        // Unlike DismisLoading, this goes through cancel, so the cancel listener set in
        // showProgressDialog runs as well as the dismiss listener.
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
    	// With no dialog yet, it creates one that is non-cancelable, unshown and without the
    	// cancel and dismiss listeners. Because showProgressDialog later reuses that instance,
    	// those listeners are then never attached. When a dialog already exists, the text travels
    	// to baseHandler as a message instead.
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
     * Sets whether the dialog can be cancelled; before any dialog exists it does nothing.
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
     * 超时的回调
     */
    protected void onRetry() {

    }

    
    /**
     * finish方法需要覆盖，在finish方法中DismisLoading
     */
    @Override
    public void finish() {
        // Closes the dialog and its timeout before finishing, then plays the reverse slide
        // transition.
        DismisLoading();
        super.finish();
        overridePendingTransition(R.anim.move_left_in_activity,
                R.anim.move_right_out_activity);
    }

    /**
     * Finishes without closing the dialog or overriding the transition.
     */
    public void Superfinish() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        // Applies the forward slide transition right after the start call; the three overloads
        // below do the same.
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
        String note = DEFAULT_EXECUTION;
        
        if ( e != null ) {
        	note = e.getMessage();
        }
    }

    /**
     * 设置左按钮图标的显示状态
     * 
     * @param visibility
     */
    protected void setLeftIconVisibility(int visibility) {
        // Each top-bar helper calls ensureTopBar first, so it works even before onStart has run.
        ensureTopBar();
        topCtrlBar.SetLIconVisibility(visibility);
    }

    /**
     * 清除顶部背景色
     */
    public void ClearTopBarBackgroud() {
        ensureTopBar();
        topCtrlBar.getLayout_topCtrlBar().setBackgroundColor(android.R.color.transparent);
    }

    /**
     * 要在顶部显示标题
     * @param tit
     */
    protected void showTitle(String tit) {
        ensureTopBar();
        topCtrlBar.SetTitle(tit);
    }

    /**
     * 设置未读提示的显示
     * @param unreadcount
     */
    public void SetUnReadVisibility(int unreadcount) {
    	ensureTopBar();
        topCtrlBar.SetUnReadVisibility(unreadcount);
    }

    /**
     * 设置顶部左边文字，如返回、取消，相当于按钮的作用
     * 
     * @param string 文字内容
     */
    protected void showLeftText(String string) {
        ensureTopBar();
        topCtrlBar.SetLText(string);
    }

    /**
     * 设置顶部右边文字，返回 确定 保存 发送的 文本内容
     * 
     * @param string
     */
    public void showRightText(String string) {
        ensureTopBar();
        topCtrlBar.SetRText(string);
    }

    /**
     * 用以右按钮监听器
     * 
     * @param listener
     */
    protected void setRightClickListener(BaseActivity.ITopBarRightClick listener) {
        rightClickListener = listener;
    }

    /**
     * 用以左侧按钮监听器
     * 
     * @param listener
     */
    protected void setLeftClickListener(BaseActivity.ITopBarLeftClick listener) {
        leftClickListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();

        ensureTopBar();
    }
    
    /**
     * The top bar is looked up lazily once, and its click callbacks are bound only then. The
     * layout must contain R.id.topCtrlBar.
     */
    private void ensureTopBar() {
        // Runs only once per activity because topCtrlBar stays set afterwards, so the callbacks
        // are never bound twice.
        if (topCtrlBar == null) {
            topCtrlBar = (TopCtrlBar) findViewById(R.id.topCtrlBar);
            bindTopBarCallbacks();
        }
    }
    
    private void bindTopBarCallbacks() {
    	topCtrlBar.setLBarClickCallBack(new BaseActivityLeftBarClickListener(this));
    	topCtrlBar.setRBarClickCallBack(new BaseActivityRightBarClickListener(this));
    }

	// 只弹出Toast提示，不关闭Activity
	protected void showToast(String string) {
		// A message that StringUtils.isEmpty accepts is replaced by the opt_fail string.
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
