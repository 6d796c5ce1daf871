/*
 * Shows a personal album as a pull-to-refresh list, with the publish bar hidden on creation, and
 * lets a post be deleted after confirmation. Loading, publishing and deleting run on new threads
 * through LoadNoticesRunnable, CreateNoticeRunnable and DeleteNoticeRunnable, and report back
 * through handler messages keyed by hash codes of fixed strings. The notices list goes to the
 * adapter in onInitViews, and page, resetPage and loading are reset in onDismissed. The first load
 * starts 300 ms after creation by setting the list refreshing.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.base.BaseGetImageFragment;
import com.dalbedor.utils.DialogUtils;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.BabyWorkShowAdapters;
import com.ixnolia.yxt.parents.entity.Notice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BabyWorkShowActivitys extends BaseActivity implements
		BaseGetImageFragment.GetImgInterface {
	RelativeLayout inputBar;
	ImageView photoView; // 拍照
	EditText contentInput; // 通知详细内容
	Button submitButton;

	private PullToRefreshListView refreshListView; // 班级空间通知
	private BabyWorkShowAdapters noticeAdapter;
	List<Notice> notices = new ArrayList<Notice>();
	private final String creatSuccessCmd = "CMD_CREAT_SUCCESSED";
	private final String refreshCmd = "CMD_REFRESH_LISTVIEW";
	private final String noMoreNoticeCmd = "MSG_HAVE_NO_MORE_NOTICE";
	private final String deleteNoticeCmd = "CMD_DELETE_NOTICE";

	// list
	boolean resetPage = false;
	boolean loading = false;
	private final int startPage = 1;
	int page = 1;

	// 通知图片
	File selectedImage = null;

	// 时间
	Long lastTimestamp = System.currentTimeMillis();

	void deleteNotice(int position, String noticeId) {
		// A waiting dialog with a limit of 20 is up before the delete thread starts; the position
		// and id both go to the task.
		ShowTimeOutLoading(getString(R.string.please_wait), 20, false, false);
		new Thread(new DeleteNoticeRunnable(this, noticeId, position)).start();
	}

	// 加载班级空间通知
	void loadNotices(String classID, int loadPage) {
		// No waiting dialog is shown for a load.
		new Thread(new LoadNoticesRunnable(this, classID, loadPage)).start();
	}

	// 发布通知
	final void publishNotice(String ClassID, String noticeContent,
			String bodyStatus, 
			String BabyId, String noticeState, String noticeType,String type) {
		// The dialog is raised before the thread starts, so it is showing while the post is sent.
		ShowTimeOutLoading(getString(R.string.please_wait), 20, false, false);
		new Thread(new CreateNoticeRunnable(this, ClassID, noticeContent, bodyStatus,
				BabyId, noticeState, 
				noticeType,type)).start();
	}
	
	/**
	 * For example, text "  " with no picture trims to empty and fails; any real text or a chosen
	 * picture passes.
	 */
	final boolean checkInput() {
		if (StringUtils.isEmpty(contentInput.getText().toString().trim())
				&& selectedImage == null) {
			ToastUtils.show(this, "内容和图片不能同时为空");
			contentInput.requestFocus();
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void onInitViews() {
		noticeAdapter.setDataList(notices);
		noticeAdapter.notifyDataSetChanged();
		
	}

	@Override
	protected void handleMessage(Message msg) {

		 // The first chain covers load failure, refresh and no-more-data; a failure with a null
		 // obj shows no toast.
		 if (msg.what == "LOADING_FAIL".hashCode()
				|| msg.what == "LOADING_EXCEPTION".hashCode()) {
			if (msg.obj != null) {
				ToastUtils.show(this, msg.obj.toString());
			}
		} else if (msg.what == refreshCmd.hashCode()) {
			refreshListView.setRefreshing();
		} else if (msg.what == noMoreNoticeCmd.hashCode()) {
			ToastUtils.show(BabyWorkShowActivitys.this, "没有更多数据");
		}

		// This second chain is checked on its own. After a publish, the text, picture preview and
		// selectedImage are cleared, and a refresh follows in 300 ms.
		if (msg.what == creatSuccessCmd.hashCode()) {
			contentInput.setText("");
			photoView.setImageResource(R.drawable.ic_add_picture);
			selectedImage = null;
			baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
		} else if (msg.what == deleteNoticeCmd.hashCode()) {
			ToastUtils.show(BabyWorkShowActivitys.this, "删除成功");
			// Redraws the list from the adapter's current data.
			noticeAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onDismissed() {
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
		if (resetPage) {
			resetPage = false;
			page = startPage;
		}
		loading = false;
	}

	public void makesureToDelete(int position, final String noticeId) {
		// Back and outside touches are turned off, so the dialog closes only through its buttons.
		AlertDialog waitDialog = DialogUtils.builderSimpleDialog(this, "系统提醒",
				"确定删除此条记录?", new BabyWorkShowsDialogListener(this, position, noticeId),
				new String[]{"取消", "确定"});
		waitDialog.setCancelable(false);
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baby_work_show);
		getWindow().setSoftInputMode(
						android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		showTitle("个人相册");
	
		inputBar = (RelativeLayout) findViewById(R.id.bar);
		// The bar is hidden at once, but the views and listeners below are still set up.
		inputBar.setVisibility(View.GONE);
		// 班级空间通知
		refreshListView = (PullToRefreshListView) findViewById(R.id.notice_listview);
		// The minimum height is the screen height less the title bar's height at this point.
		refreshListView.setMinimumHeight(App.getSreenHeight()
				- topCtrlBar.getHeight());
		noticeAdapter = new BabyWorkShowAdapters(this);
			
		refreshListView.setAdapter(noticeAdapter);
		inputBar.setOnClickListener(new IssueClickListener(this));
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));

		// 通知发布
		photoView = (ImageView) findViewById(R.id.photoes_img);
		contentInput = (EditText) findViewById(R.id.notice_content);
		submitButton = (Button) findViewById(R.id.submit_button);
		// submitListener is a field initializer, so it is already set here.
		submitButton.setOnClickListener(submitListener);
		photoView.setOnClickListener(new ShowImagePickerListener2(this));

		// Sent after the pull listener is attached, so the first load goes through it.
		baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
	}

	@Override
	public void onGetDefaultImg() {
	}

	@Override
	public void onGetImg(File file) {
		file.exists();
		if (file != null) {
			// The file is what checkInput counts as a picture. The preview is decoded from its
			// path at full size.
			selectedImage = file;
			photoView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}

	/** 提交button监听器 **/
	View.OnClickListener submitListener = new UploadClickListener(
			this);

}
