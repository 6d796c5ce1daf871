/*
 * List adapter for the observation notes: ObserveActivity hands it the parsed notices through
 * setList, and getView binds one notice per row. Each row shows the current baby's avatar and
 * name, the notice text, and one kind of media chosen in a fixed order, which is a picture grid, a
 * video or a voice clip. The grid gets a new PicGridAdapter for the row, and the video and voice
 * views get click listeners that look the notice up again by position in the shared notices list.
 */
package com.ixnolia.yxt.parents.ceping;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
	boolean ready = false;
	/**
	 * Replaced as a whole by setList; PicGridAdapter, PicClickListener and the click listeners all
	 * index into it by row position.
	 */
	List<MNEWSNotice> notices = new ArrayList<MNEWSNotice>();
	Activity activity = null;
	private LayoutInflater inflater = null;
	LayoutInflater picInflater = null;
	ViewGroup.LayoutParams layoutParams;
	Bitmap bitmap = null;
	private int index;
	MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

	/**
	 * Filled by setDataList with the URLs of the last picture row that was bound.
	 */
	private String[] urls;
	/**
	 * Holds the picture count as text at every index, so a notice with 3 URLs gives {"3","3","3"}.
	 */
	private String[] counts;

	/**
	 * index is kept as given; the inflater is read from the activity's system service once and
	 * reused for every row.
	 */
	public MyBaseAdapter(Activity activity, int index) {
		this.index = index;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		picInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * A null list counts as no rows.
	 */
	public int getCount() {
		return notices != null ? notices.size() : 0;
	}

	/**
	 * getItem always returns null, so callers look notices up by position directly.
	 */
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Rows are recycled, so every branch sets the visibility of all media views; a row with none of
	 * the three media hides them all.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its views found only once; when Android hands back a recycled row,
		// its ViewHolder tag supplies the views.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_observe_list, null);
			holder = new ViewHolder();

			holder.picGrid = (NoScroolGridView) convertView
					.findViewById(R.id.gridView);
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.userAvatarView);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.useNameView);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.topicContentView);
			holder.coverIcon = (ImageView) convertView
					.findViewById(R.id.topicCoverView);
			holder.playButton = (ImageView) convertView
					.findViewById(R.id.playIconView);
			holder.videoView = (MyVideoView) convertView
					.findViewById(R.id.videoViw);
			holder.voiceLayout = (RelativeLayout) convertView
					.findViewById(R.id.voiceLayout);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A new listener is created on every bind, so a recycled row never keeps one tied to its
		// old position.
		holder.coverIcon.setOnClickListener(new ImageClickListener(this));
		// Avatar and name come from the baby at Statics.currentBabyIndex, so every row shows the
		// same person.
		ImageLoader.getInstance().displayImage(
				App.loginUser.getBabyList().get(Statics.currentBabyIndex)
						.getIcon(), holder.avatar,
				App.getUserImageOptions());

		holder.nameText.setText(App.loginUser.getBabyList()
				.get(Statics.currentBabyIndex).getBabyName());

		holder.contentText.setText(notices.get(position).getcontent());

		// Pictures win over video and voice: a notice with both pictures and a video shows only
		// the grid.
		if (notices.get(position).getPicurl().size() > 0) {
			holder.picGrid.setVisibility(View.VISIBLE);
			holder.videoView.setVisibility(View.GONE);
			holder.playButton.setVisibility(View.GONE);
			holder.voiceLayout.setVisibility(View.GONE);

			// The column count follows the picture count, capped at 3; 5 URLs give 3 columns, 2
			// give 2 and 1 gives 1.
			if (notices.get(position).getPicurl().size() >= 3) {
				holder.picGrid.setNumColumns(3);
			}
			else if (notices.get(position).getPicurl().size() == 2) {
				holder.picGrid.setNumColumns(2);
			}
			else if (notices.get(position).getPicurl().size() == 1) {
				holder.picGrid.setNumColumns(1);
			}

			// The grid's adapter is built from the row position, and it reads its URLs from the
			// notices list through this adapter.
			PicGridAdapter picAdapter = new PicGridAdapter(this,
					position);
			setDataList(notices, position);
			holder.picGrid.setAdapter(picAdapter);

		} else if (!notices.get(position).getvideos().equals("")) {
			holder.picGrid.setVisibility(View.GONE);
			holder.videoView.setVisibility(View.VISIBLE);
			holder.playButton.setVisibility(View.VISIBLE);
			holder.voiceLayout.setVisibility(View.GONE);

			// The listener receives this row's holder, so tapping plays in this row's own video
			// view.
			holder.playButton.setOnClickListener(new VideoClickListener(this, holder, position));
		} else if (!notices.get(position).getvoices().equals("")) {
			holder.playButton.setVisibility(View.GONE);
			holder.picGrid.setVisibility(View.GONE);
			holder.videoView.setVisibility(View.GONE);
			holder.voiceLayout.setVisibility(View.VISIBLE);
			holder.voiceLayout
					.setOnClickListener(new VoiceClickListener(this, position));
		} else {
			holder.picGrid.setVisibility(View.GONE);
			holder.videoView.setVisibility(View.GONE);
			holder.playButton.setVisibility(View.GONE);
			holder.voiceLayout.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	/**
	 * Only list's size is checked; the URLs are then read from the notices field at position, so
	 * with a 2-URL notice urls and counts each get length 2.
	 */
	public void setDataList(List<MNEWSNotice> list, int position) {

		if (list.size() > 0) {
			urls = new String[notices.get(position).getPicurl().size()];
			counts = new String[notices.get(position).getPicurl().size()];
			for (int i = 0; i < notices.get(position).getPicurl().size(); i++) {
				urls[i] = notices.get(position).getPicurl().get(i).toString();
				counts[i] = notices.get(position).getPicurl().size()
						+ "";
			}
		}
	}

	/**
	 * Only the reference is swapped; the list is not redrawn until notifyDataSetChanged is called,
	 * which RefreshHandler does right after this call.
	 */
	public void setList(List<MNEWSNotice> noticeList) {

		try {
			notices = noticeList;
		} catch (Exception e) {

		}

	}
}
