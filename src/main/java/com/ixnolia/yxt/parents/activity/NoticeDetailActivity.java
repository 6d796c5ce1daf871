/*
 * Shows one notice passed in as a serializable extra: its title, sender, content, formatted time,
 * sender icon and a column of thumbnails. Each thumbnail's listener carries its own index, and
 * handleAction turns that index into a position in the full-size picture pager. Opening the screen
 * also starts ReadNoticeRunnable on a worker thread with the user, notice and kindergarten ids.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Notice;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.senab.photoview.ImagePagerActivity;

/**
 * One notice with its sender, time, text and pictures; a tapped picture opens the pager. The
 * server is told that the notice was read.
 */
public class NoticeDetailActivity extends BaseActivity {
	Notice noticeInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		// The extras must hold a Notice under "notice". When there are no extras, getExtras()
		// returns null and this line throws.
		noticeInfo = (Notice) getIntent().getExtras().getSerializable("notice");
		// The text fields below come straight from the notice. The timestamp must be epoch
		// milliseconds written in decimal, because Long.parseLong throws on anything else.
		showTitle(noticeInfo.getTypeName());
		((TextView) findViewById(R.id.notice_title)).setText(noticeInfo.getTitle());
		((TextView) findViewById(R.id.notice_user)).setText(noticeInfo.getUserName());
		((TextView) findViewById(R.id.notice_content)).setText(noticeInfo.getContent());
		((TextView) findViewById(R.id.notice_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(Long.parseLong(noticeInfo.getTimestamp()))));
		ImageLoader.getInstance().displayImage(noticeInfo.getIcon(),
				(RoundedImageView) findViewById(R.id.notice_icon), App.getUserImageOptions());
		LinearLayout pictures = (LinearLayout) findViewById(R.id.notice_pics);
		// Adds one ImageView per picture, in list order, so the i given to the listener is also
		// the index of that picture's big URL in handleAction.
		for (int i = 0; i < noticeInfo.getPicurl().size(); i++) {
			ImageView picture = new ImageView(this);
			picture.setAdjustViewBounds(true);
			picture.setOnClickListener(new NoticeDetailClickListener(this, i));
			pictures.addView(picture);
			ImageLoader.getInstance().displayImage(noticeInfo.getPicurl().get(i).getSmallPic(), picture,
					App.getCommImageOptions());
		}
		// App.loginUser must already be set here. The read report runs on its own thread and does
		// not hold up the screen.
		new Thread(new ReadNoticeRunnable(this, String.valueOf(App.loginUser.getUserId()),
				noticeInfo.getNoticeId(), App.loginUser.getKinderId())).start();
	}

	/**
	 * Collects the big-picture URLs in list order and opens the pager at the tapped one. Tapping
	 * the third thumbnail passes index 2, so the pager starts at urls[2].
	 */
	void handleAction(int index, Notice notice) {
		String[] urls = new String[notice.getPicurl().size()];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = notice.getPicurl().get(i).getBigPic();
		}
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", index);
		startActivity(intent);
	}
}
