/*
 * Shows MaterialLevel items as rows with a name and a checkbox. Rows are recycled through a
 * MaterialLevelViewHolder kept in the view tag. An item that is already selected is drawn checked,
 * disabled and grey, so its row cannot be unchecked. Unselected items stay enabled. Each bind
 * attaches a MaterialLevelCheckListener holding the holder and position. setDataList does not
 * notify the list of the change.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.MaterialLevel;

import java.util.ArrayList;
import java.util.List;

public class MaterialLevelSelevtAdapter extends BaseAdapter
{
	private Context context=null;
	private LayoutInflater inflater=null;
	List<MaterialLevel> dataList=new ArrayList<MaterialLevel>();
	public MaterialLevelSelevtAdapter(Context context)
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
		MaterialLevelViewHolder holder=null;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.material_level_select_row, null);
			holder=new MaterialLevelViewHolder(this);
			holder.checkBox=(CheckBox)convertView.findViewById(R.id.row_check);
			holder.name=(TextView)convertView.findViewById(R.id.materialRowTitle);
			convertView.setTag(holder);
		}else
		{
			holder=(MaterialLevelViewHolder) convertView.getTag();
		}
		holder.name.setText(dataList.get(position).getName());
		// Cleared first so the setChecked call on a recycled row cannot fire the listener left
		// over from its previous position.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(dataList.get(position).isSelected());
		/*--程度重复隐藏--*/
		if(dataList.get(position).isSelected())
		{
			holder.checkBox.setEnabled(false);
		    holder.name.setTextColor(this.context.getResources().getColor(R.color.gray_font));
		}else
		{
			holder.checkBox.setEnabled(true);
			holder.name.setTextColor(this.context.getResources().getColor(R.color.common_textColor));
		}
		
		// Attached only after the checked state and colours are set, so it reacts to user taps
		// alone.
		holder.checkBox.setOnCheckedChangeListener(new MaterialLevelCheckListener(this, holder, position));
		return convertView;
	}
	public void setDataList(List<MaterialLevel> dataList)
	{
		this.dataList=dataList;
	}

	/**
	 * Callback taking the position of the chosen row.
	 */
	public interface classSelectInterface
	{
	   public void onSelectClass(int position);
	}
}
