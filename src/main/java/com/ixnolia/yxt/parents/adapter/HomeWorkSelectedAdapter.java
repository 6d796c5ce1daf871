/*
 * Shows a list of HomeWork items, one home_work_selected_row per item, with icon, title, summary,
 * subject and timestamp. Each row's views are found once and kept in a HomeWorkViewHolder stored
 * in the row's tag, so recycled rows skip findViewById. Every bind attaches a fresh
 * HomeWorkUrlClickListener for that row's position. setDataList only swaps the reference, so
 * callers must call notifyDataSetChanged themselves.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.HomeWork;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSelectedAdapter extends BaseAdapter {
	Context context=null;
	private LayoutInflater inflater=null;
	/**
	 * Starts empty so getCount returns 0 before any data is set.
	 */
	List<HomeWork> dataList=new ArrayList<HomeWork>();
	public HomeWorkSelectedAdapter(Context context)
	{
		this.context=context;
		inflater=(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    	HomeWorkViewHolder holder=null;
		// A null convertView means the list has no recycled row to reuse, so a new one is inflated
		// and its holder built.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.home_work_selected_row, null);
			holder=new HomeWorkViewHolder(this);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.homeWorkSelectedRowLayout);
			holder.image=(ImageView)convertView.findViewById(R.id.row_image);
			holder.title=(TextView)convertView.findViewById(R.id.row_title);
			// Despite the field names, status receives the summary and count receives the
			// timestamp further down.
			holder.status=(TextView)convertView.findViewById(R.id.row_subtitle);
			holder.detail=(TextView)convertView.findViewById(R.id.homeWorkSelectedRowDetail);
			holder.count=(TextView)convertView.findViewById(R.id.row_time);
			convertView.setTag(holder);
		}else
		{
			holder=(HomeWorkViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(dataList.get(position).getIcon(), holder.image, App.getCommImageOptions());
		holder.title.setText(dataList.get(position).getTitle());
		holder.status.setText(dataList.get(position).getSummary());
		holder.detail.setText(dataList.get(position).getSubjectName());
		holder.count.setText(dataList.get(position).getTimestamp());
		// Replaced on every bind because a recycled row can now stand for a different position.
		holder.layout.setOnClickListener(new HomeWorkUrlClickListener(this, position));
		return convertView;
	}
	/**
	 * Returns the live list, so changes made through it show on the next redraw.
	 */
	public List<HomeWork> getDataList() {
		return dataList;
	}
	public void setDataList(List<HomeWork> dataList) {
		this.dataList=dataList;
	}
}
