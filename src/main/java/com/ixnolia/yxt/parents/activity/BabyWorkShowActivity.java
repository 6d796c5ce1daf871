/*
 * Shows a class album as a pull-to-refresh list with an input bar for publishing a post of text, a
 * picture, or both, and lets a post be deleted after confirmation. Loading, publishing and
 * deleting each run on a new thread through NoticeListLoader, NoticeCreateTask and
 * NoticeDeleteTask, and report back through handler messages whose codes are hash codes of fixed
 * strings. The notices list is given to the adapter in onInitViews, and page, resetPage and
 * loading are reset in onDismissed. A successful publish clears the input and schedules a list
 * refresh 300 ms later. onRestart reloads the first page when reloadOnRestart is set.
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
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.adapter.BabyWorkShowAdapter;
import com.ixnolia.yxt.parents.entity.Notice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BabyWorkShowActivity extends BaseActivity implements
		BaseGetImageFragment.GetImgInterface {
	RelativeLayout inputBar;
	ImageView photoView; // 拍照
	EditText contentInput; // 通知详细内容
	Button submitButton;

	private PullToRefreshListView refreshListView; // 班级空间通知
	private BabyWorkShowAdapter noticeAdapter;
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

	// 返回时是否重新加载列表
	boolean reloadOnRestart = false;

	void deleteNotice(int position, String noticeId) {
		// A waiting dialog with a limit of 20 is shown before the delete thread starts; the row
		// position travels with the id to the task.
		ShowTimeOutLoading(getString(R.string.please_wait), 20, false, false);
		new Thread(new NoticeDeleteTask(this, noticeId, position)).start();
	}

	// 加载班级空间通知
	void loadNotices(String classID, int loadPage) {
		// Unlike delete and publish, no waiting dialog is shown here.
		new Thread(new NoticeListLoader(this, classID, loadPage)).start();
	}

	// 发布通知
	final void publishNotice(String ClassID, String noticeContent,
			String bodyStatus, 
			String BabyId, String noticeState, String noticeType,String type) {
		// The dialog is raised before the thread starts, so it is already showing while the post
		// is sent.
		ShowTimeOutLoading(getString(R.string.please_wait), 20, false, false);
		new Thread(new NoticeCreateTask(this, ClassID, noticeContent, bodyStatus,
				BabyId, noticeState, 
				noticeType,type)).start();
	}
	
	/**
	 * Passes when either the trimmed text or a chosen picture is present. Text of only spaces with
	 * no picture fails, shows a toast and moves focus to the text box.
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

		 // Two separate if-chains follow: the first handles load failure, refresh and no-more-data
		 // codes, and the second handles publish and delete results, so one message is tested
		 // against both chains.
		 if (msg.what == "LOADING_FAIL".hashCode()
				|| msg.what == "LOADING_EXCEPTION".hashCode()) {
			if (msg.obj != null) {
				ToastUtils.show(this, msg.obj.toString());
			}
		} else if (msg.what == refreshCmd.hashCode()) {
			refreshListView.setRefreshing();
		} else if (msg.what == noMoreNoticeCmd.hashCode()) {
			ToastUtils.show(BabyWorkShowActivity.this, "没有更多数据");
		}

		// Clearing selectedImage here means checkInput needs new text or a new picture before the
		// next publish.
		if (msg.what == creatSuccessCmd.hashCode()) {
			contentInput.setText("");
			photoView.setImageResource(R.drawable.ic_add_picture);
			selectedImage = null;
			// Reloads through refreshCmd, so the list re-enters the same pull-refresh path as the
			// first load.
			baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
		} else if (msg.what == deleteNoticeCmd.hashCode()) {
			ToastUtils.show(BabyWorkShowActivity.this, "删除成功");
			// Only redraws the list from the adapter's current data.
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
		// The dialog cannot be closed by back or an outside touch, so only one of its two buttons
		// closes it; the listener receives the position and noticeId.
		AlertDialog waitDialog = DialogUtils.builderSimpleDialog(this, "系统提醒",
				"确定删除此条记录?", new BabyWorkShowDialogListener(this, position, noticeId),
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
		
		showTitle(getString(R.string.private_classAlbum));
		showRightText(getString(R.string.txt_close));
		
		this.setRightClickListener(new OpenWorkListListener(this));
	
		inputBar = (RelativeLayout) findViewById(R.id.bar);
		// 班级空间通知
		refreshListView = (PullToRefreshListView) findViewById(R.id.notice_listview);
		// Gives the list at least the screen height less the title bar's height at this moment.
		refreshListView.setMinimumHeight(App.getSreenHeight()
				- topCtrlBar.getHeight());
		noticeAdapter = new BabyWorkShowAdapter(this);
			
		refreshListView.setAdapter(noticeAdapter);
		inputBar.setOnClickListener(new IssueWorkClickListener(this));
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new WorkShowRefreshListener(this));

		// 通知发布
		photoView = (ImageView) findViewById(R.id.photoes_img);
		contentInput = (EditText) findViewById(R.id.notice_content);
		submitButton = (Button) findViewById(R.id.submit_button);
		// submitListener is a field initializer, so it is already set by the time onCreate runs.
		submitButton.setOnClickListener(submitListener);
		photoView.setOnClickListener(new ShowImagePickerListener(this));

		// Sent after the refresh listener is attached, so the first load runs through it.
		baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
	}

	@Override
	public void onGetDefaultImg() {
	}

	@Override
	public void onGetImg(File file) {
		file.exists();
		if (file != null) {
			// The kept file is what checkInput counts as a picture. The preview is decoded from
			// its path at full size.
			selectedImage = file;
			photoView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}

	/** 提交button监听器 **/
	View.OnClickListener submitListener = new PublishWorkClickListener(
			this);

	@Override
	protected void onRestart() {

		// The flag is cleared after the reload starts, so one restart triggers one reload. The
		// class id comes from the baby at Statics.currentBabyIndex and is turned into a string.
		if (reloadOnRestart) {
			loadNotices(App.loginUser.getBabyList()
					.get(Statics.currentBabyIndex).getClassId() + "", 1);
			reloadOnRestart = false;
		}

		super.onRestart();
	}

}
