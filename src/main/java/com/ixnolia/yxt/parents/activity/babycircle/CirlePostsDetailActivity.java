/*
 * Shows one post taken from the launch extras: the poster's avatar and name, a formatted time, the
 * text and a picture grid. When the extras flag it as the user's own post, a delete action appears
 * in the top bar. That action goes through CirclePostDeleteListener's confirmation to deletePost,
 * which shows a loading dialog and starts CirclePostDeleteTask on a new thread. onInitViews
 * toasts, broadcasts a refresh of the user's posts and closes the screen.
 */
package com.ixnolia.yxt.parents.activity.babycircle;

import android.os.Bundle;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.CirclePicAdapter;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 帖子详情: 发帖人、时间、内容和图片;从"我的帖子"进入时可删除该帖
 */
public class CirlePostsDetailActivity extends BaseActivity {

	/**
	 * Set once in onCreate from the "notice" extra; deletePost later reads its id.
	 */
	Notice notice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_detail);
		showTitle(getString(R.string.circle_detail_title));
		Bundle b = getIntent().getExtras();
		// The extras and the "notice" entry must be present, since the rest of onCreate
		// dereferences notice.
		notice = (Notice) b.getSerializable("notice");

		ImageLoader.getInstance().displayImage(notice.getIcon(),
				(RoundedImageView) findViewById(R.id.circle_detail_avatar), App.getUserImageOptions());
		((TextView) findViewById(R.id.circle_detail_name)).setText(notice.getUserName());
		String time = notice.getTimestamp();
		try {
			// The timestamp is read as epoch milliseconds, so "0" becomes 1970-01-01 00:00 in UTC,
			// shown in the device's zone. A non-numeric value is left as received.
			time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
		} catch (NumberFormatException e) {
		}
		((TextView) findViewById(R.id.circle_detail_time)).setText(time);
		((TextView) findViewById(R.id.circle_detail_content)).setText(notice.getContent());

		CirclePicAdapter picAdapter = new CirclePicAdapter(this);
		picAdapter.setDataList(notice.getPicurl());
		((NoScroolGridView) findViewById(R.id.circle_detail_pics)).setAdapter(picAdapter);

		// Only callers that put myPost as true get the delete action; the default of false hides
		// it.
		if (b.getBoolean("myPost", false)) {
			showRightText(getString(R.string.circle_post_delete));
			setRightClickListener(new CirclePostDeleteListener(this));
		}
	}

	final void deletePost() {
		// The loading dialog is shown before the thread starts, and the task dismisses it in its
		// finally block.
		ShowTimeOutLoading(getString(R.string.opt_going), 20, false, false);
		new Thread(new CirclePostDeleteTask(this, notice.getNoticeId())).start();
	}

	/**
	 * 删除成功: 通知"我的帖子"刷新并关闭
	 */
	@Override
	protected void onInitViews() {
		ToastUtils.show(this, getString(R.string.circle_post_deleted));
		// Sent before finish() so the list of the user's posts can reload without the removed
		// post.
		BroadCastHelper.getInstance().brocastRefreshMyPost();
		finish();
	}
}
