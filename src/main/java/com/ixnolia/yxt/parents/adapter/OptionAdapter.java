/*
 * Shows answer Option items as lettered rows, "A.", "B." and so on, with the option name and a
 * selected or unselected icon. Rows are recycled through an OptionViewHolder kept in the view tag.
 * Each bind attaches an OptionClickListener holding the position and the holder, so it can change
 * that row's icon. setDataList sorts the incoming list by Option's natural order before storing
 * it.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Option;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionAdapter extends BaseAdapter{
	
	/**
	 * Letter prefixes are taken by row position from this string.
	 */
	private final String letters="ABCDEFGHIJKLMNOPQRSTUWXYZ";
	private Activity activity=null;
	private LayoutInflater inflater=null;
	List<Option> dataList=new ArrayList<Option>();
	
	public OptionAdapter(Activity activity){
		this.activity=activity;
		inflater=(LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder=null;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.option_row, null);
			holder=new OptionViewHolder(this);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.optionRowLayout);
			holder.title=(TextView)convertView.findViewById(R.id.optionRowTitle);
			holder.subtitle=(TextView)convertView.findViewById(R.id.row_subtitle);
			
			holder.checkIcon=(ImageView)convertView.findViewById(R.id.optionRowImage);
			convertView.setTag(holder);
		}else
		{
			holder=(OptionViewHolder) convertView.getTag();
		}
		// One character at the position index: position 0 gives "A." and position 2 gives "C.".
		holder.title.setText(letters.substring(position, position+1)+".");
		holder.subtitle.setText(dataList.get(position).getName());
		// The background is set on every bind, so a recycled row never keeps the previous item's
		// icon.
		if(dataList.get(position).isSelected())
		{
			holder.checkIcon.setBackgroundResource(R.drawable.select);
		}else
		{
			holder.checkIcon.setBackgroundResource(R.drawable.select_rest);
		}
		holder.layout.setOnClickListener(new OptionClickListener(this, position, holder));
		return convertView;
	}
	public void setDataList(List<Option> dataList) {
		this.dataList=null;
		// Sorts the caller's own list in place, so the caller sees the new order too; Option must
		// be Comparable.
		Collections.sort(dataList);
		// No notifyDataSetChanged here, so the caller must refresh the list view.
		this.dataList=dataList;
	}

}
