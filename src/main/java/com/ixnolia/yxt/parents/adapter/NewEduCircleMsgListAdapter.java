/*
 * Shows NewEduCircleMsg items as rows with title, update time, summary and image. Rows are
 * recycled through a NewEduCircleMsgViewHolder in the view tag. Each bind attaches a
 * NewEduCircleMsgClickListener built from this adapter and the row position. The listener can
 * reach the adapter's package-visible dataList, activity and msgType. setDataList replaces the
 * list and redraws.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;

import java.util.ArrayList;
import java.util.List;

public class NewEduCircleMsgListAdapter extends BaseAdapter
{
	/**
	 * Set once in the constructor and not read by getView.
	 */
	String msgType="";
	/**
	 * Package-visible so listeners in this package can start screens from it.
	 */
	Activity activity=null;
	private LayoutInflater inflater=null;
	/**
	 * Package-visible so the click listener can read the item at its position.
	 */
	List<NewEduCircleMsg> dataList=new ArrayList<NewEduCircleMsg>();
	public NewEduCircleMsgListAdapter(Activity activity,String msgType)
	{
		this.activity=activity;
		inflater=(LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.msgType=msgType;
		
	}
	@Override
	public int getCount()
	{
		return dataList.size();
	}
	@Override
	public Object getItem(int position)
	{
		return dataList.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NewEduCircleMsgViewHolder holder=null;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.new_edu_circle_msg_list_row, null);
			holder=new NewEduCircleMsgViewHolder(this);
			holder.layout=(LinearLayout)convertView.findViewById(R.id.circleMsgRowLayout);
			holder.title=(TextView)convertView.findViewById(R.id.row_title);
			// row_time holds the update time through content, and row_subtitle holds the summary
			// through time.
			holder.content=(TextView)convertView.findViewById(R.id.row_time);
			holder.time=(TextView)convertView.findViewById(R.id.row_subtitle);
			holder.source=(TextView)convertView.findViewById(R.id.circleMsgRowSource);
			holder.image=(ImageView)convertView.findViewById(R.id.circleMsgRowImage);
			convertView.setTag(holder);
		}else
		{
			holder=(NewEduCircleMsgViewHolder) convertView.getTag();
		}
		holder.title.setText(dataList.get(position).getTitle());
		holder.content.setText(dataList.get(position).getUpdate_time());
		holder.time.setText(dataList.get(position).getSummary());
		ImageLoader.getInstance().displayImage(dataList.get(position).getImgpath(), holder.image, App.getCommImageOptions());
		// A new listener each bind keeps a recycled row's click tied to the item it now shows.
		holder.layout.setOnClickListener(new NewEduCircleMsgClickListener(this, position));
		return convertView;
	}
	public void setDataList(List<NewEduCircleMsg> dataList)
	{
		this.dataList=dataList;
		// Notifies right away, so the caller needs no separate refresh.
		this.notifyDataSetChanged();
	}
}
