/*
 * Displays a titled text entry with an optional edit icon and a grid of at most showPicCount
 * pictures. upDateData fills everything in one call, and getContent reads back the description as
 * currently shown. The grid is a NoScroolGridView, so it grows to full height rather than
 * scrolling on its own.
 */
package com.ixnolia.yxt.parents.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.GalleryPicAdapter;
import com.ixnolia.yxt.parents.entity.KinderInfo;
import com.ixnolia.yxt.parents.entity.Picurl;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Kinder展示View</strong>
 * 
 */
public class KinderShowView extends RelativeLayout {
	private NoScroolGridView picGrid;
	/**
	 * Picture cap for the grid, 9 unless changed with setShowPicCount before upDateData runs.
	 */
	private int showPicCount=9;
	
	String noticeType="6";

	public KinderShowView(Context context) {
		this(context, null);
	}
	
	public String getContent()
	{
		TextView content=(TextView) findViewById(R.id.desc);
		return content.getText().toString();
	}

	public KinderShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater
				.from(getContext());
		inflater
				.inflate(com.ixnolia.yxt.parents.R.layout.kinder_show, this, true);
	}
	
	public void setNoticeType(String noticeType)
	{
		this.noticeType=noticeType;
	}
	
	public void setShowPicCount(int count)
	{
		this.showPicCount=count;
	}

	public void upDateData(String title, String content, Boolean showEdit,
			KinderInfo kinderInfo) {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		TextView contentView = (TextView) findViewById(R.id.desc);
		contentView.setText(content);

		// showEdit is a Boolean and is unboxed here, so it must not be null.
		if (showEdit) {
			ImageView editImageView = (ImageView) findViewById(R.id.edit);
			editImageView.setVisibility(View.VISIBLE);
			editImageView
					.setOnClickListener(new KinderEditClickListener(this));
		} else {
			findViewById(R.id.edit).setVisibility(View.GONE);
		}

		// With no info or no pictures the grid is left untouched, keeping any adapter from an
		// earlier call.
		if (kinderInfo!=null&&kinderInfo.getPicUrls().size() > 0) {
			picGrid = (NoScroolGridView) findViewById(R.id.pic_grid);
			// The host context must be an Activity for this cast.
			GalleryPicAdapter adapter = new GalleryPicAdapter((Activity)getContext());
			List<Picurl> showList=new ArrayList<Picurl>();
			picGrid.setAdapter(adapter);
			
			// The shown count is the smaller of the cap and the picture total: 12 pictures with
			// the default cap of 9 show 9, while 4 pictures show all 4; the adapter also receives
			// the full list.
			int showCount=showPicCount;
			if(kinderInfo.getPicUrls().size() < showPicCount)
			{
				showCount=kinderInfo.getPicUrls().size();
			}
			
			for (int i=0;i<showCount;i++)
			{
				showList.add(kinderInfo.getPicUrls().get(i));
			}
			adapter.setDataList(showList, kinderInfo.getPicUrls());
			adapter.notifyDataSetChanged();
		}
	}
}
