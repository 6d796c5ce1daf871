/*
 * Screen with a text box and picture slot that feeds CreateNoticeTask, and a confirm dialog that
 * feeds DeleteNoticeTask for entries of noticeList. Both tasks run on new threads after a loading
 * dialog is shown, and report back through baseHandler with string hash codes as message ids,
 * which handleMessage turns into toasts, form resets and list redraws.
 */
package com.ixnolia.yxt.parents;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.base.BaseGetImageFragment.GetImgInterface;
import com.dalbedor.utils.DialogUtils;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.adapter.BabyWorkShowAdapter;
import com.ixnolia.yxt.parents.entity.Notice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorksIssueActivity extends BaseActivity implements GetImgInterface {
	BabyWorkShowAdapter adapter;
	ImageView imageView;
	EditText contentEdit;
	Button submitButton;
	List<Notice> noticeList = new ArrayList<Notice>();

	/**
	 * Hash codes of these names are the Message.what values; the tasks hash the same literals, so
	 * the spellings must stay alike.
	 */
	private final String createSuccessCmd = "CMD_CREAT_SUCCESSED";
	private final String refreshCmd = "CMD_REFRESH_LISTVIEW";
	private final String noMoreCmd = "MSG_HAVE_NO_MORE_NOTICE";
	private final String deleteCmd = "CMD_DELETE_NOTICE";

	/**
	 * Both are cleared by onDismissed, where isLoading also decides whether page returns to
	 * defaultPage.
	 */
	boolean isLoading = false;
	boolean isBusy = false;
	private final int defaultPage = 1;
	private int page = defaultPage;

	/**
	 * Set by onGetImg; null means no picture for checkInput.
	 */
	File imageFile = null;
	Long startTime = System.currentTimeMillis();

	@Override
	protected void onInitViews() {
		adapter.setDataList(noticeList);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void handleMessage(Message msg) {
		// Error messages carry obj as a server message or an exception, shown via toString.
		if (msg.what == "LOADING_FAIL".hashCode() || msg.what == "LOADING_EXCEPTION".hashCode()) {// 当出现错误时...
			ToastUtils.show(WorksIssueActivity.this, msg.obj.toString());
		} else if (msg.what == refreshCmd.hashCode()) {

		} else if (msg.what == noMoreCmd.hashCode()) {
			ToastUtils.show(WorksIssueActivity.this, "没有更多数据");
		}

		// After a create, the form is cleared and the refresh code is queued 300 ms later, as in
		// onCreate.
		if (msg.what == createSuccessCmd.hashCode()) {
			contentEdit.setText("");
			imageView.setImageResource(R.drawable.takephoto);
			baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
		} else if (msg.what == deleteCmd.hashCode()) {
			ToastUtils.show(WorksIssueActivity.this, "删除成功");
			// DeleteNoticeTask posted the row removal ahead of this message, so only a redraw is
			// needed.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDismissed() {
		if (isLoading == true) {
			isLoading = false;
			page = defaultPage;
		}
		isBusy = false;
	}

	View.OnClickListener submitListener = new WorksIssueSubmitListener(this);

	final boolean checkInput() {
		boolean result = true;
		// Rejects only when the trimmed text is empty and no picture is chosen.
		if (StringUtils.isEmpty(contentEdit.getText().toString().trim()) && imageFile == null) {
			ToastUtils.show(this, "内容和图片不能同时为空");
			contentEdit.requestFocus();
			result = false;
		}
		return result;
	}

	final void createNotice(final String pid, final String classId, final String className, final String title,
			final String content, final String mediaId, final String txt) {
		ShowTimeOutLoading(getString(R.string.net_getting_error), 20, false, false);
		// Arguments fill CreateNoticeTask's uid, type, typeName, title, content, timestamp and
		// homeworkIds by position, whatever the names here.
		new Thread(new CreateNoticeTask(this, pid, classId, className, title, content, mediaId, txt)).start();
	}

	final void deleteNotice(final int position, final String nid) {
		ShowTimeOutLoading(getString(R.string.net_getting_error), 20, false, false);
		// The task takes the id before the position, the reverse of this method.
		new Thread(new DeleteNoticeTask(this, nid, position)).start();
	}

	public void makesureToDelete(final int position, final String nid) {
		AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒", "确定删除此条记录?",
				new DeleteConfirmListener(this, position, nid), new String[] { "取消", "确定" });
		// Back presses and outside taps can't close the dialog, so a button must be used.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_root_works_issue);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		showTitle(getString(R.string.layout_works_issue_title));
		showRightText("发布");
		setLeftClickListener(new TopBarOnLeftClickListener(this));
		setRightClickListener(new WorksIssueTopBarListener(this));

		adapter = new BabyWorkShowAdapter(this);
		imageView = (ImageView) this.findViewById(R.id.imageView);
		contentEdit = (EditText) this.findViewById(R.id.contentEdit);
		submitButton = (Button) this.findViewById(R.id.submitButton);

		submitButton.setOnClickListener(submitListener);
		imageView.setOnClickListener(new WorksIssueImagePickListener(this));
		baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
	}

	@Override
	public void onGetImg(File paramFile) {
		boolean flag = paramFile != null && paramFile.exists();
		if (paramFile == null)
			return;
		// imageFile is set before decoding, so a file BitmapFactory can't read is still kept while
		// the view gets a null bitmap.
		imageFile = paramFile;
		Bitmap bt = BitmapFactory.decodeFile(paramFile.getPath());
		imageView.setImageBitmap(bt);
	}

	@Override
	public void onGetDefaultImg() {
	}
}
