/*
 * Shows Subject items as rows with a name and a checkbox whose state mirrors the item's isSelected
 * flag. Rows are recycled through a SubjectViewHolder in the view tag. Each bind attaches a
 * SubjectCheckListener for the position and a SubjectRowClickListener for the whole row layout.
 * Those listeners and callers read and change selections through the live list from getDataList.
 * setDataList does not notify.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Subject;

import java.util.ArrayList;
import java.util.List;

public class SubjectSelectAdapter extends BaseAdapter {
	Context context = null;
	private LayoutInflater inflater = null;
	List<Subject> dataList = new ArrayList<Subject>();

	public SubjectSelectAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SubjectViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.subject_row, null);
			holder = new SubjectViewHolder(this);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.subjectRowLayout);
			holder.title = (TextView) convertView.findViewById(R.id.subjectRowTitle);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.row_check);
			convertView.setTag(holder);
		} else {
			holder = (SubjectViewHolder) convertView.getTag();
		}
		holder.title.setText(dataList.get(position).getName());
		// Without this, a recycled row would report the old row's state change for the new
		// position.
		holder.checkBox.setOnCheckedChangeListener(null);//先移除旧监听，避免复用时setChecked触发回调
		holder.checkBox.setChecked(dataList.get(position).isSelected());
		// Position-bound, so a toggle updates the Subject at this row.
		holder.checkBox.setOnCheckedChangeListener(new SubjectCheckListener(this, position));
		// Gets the holder rather than a position, giving the row listener access to this row's
		// checkbox.
		holder.layout.setOnClickListener(new SubjectRowClickListener(this, holder));//给item绑定事件
		return convertView;
	}

	public void setDataList(List<Subject> dataList) {
		// Stores the reference only; call notifyDataSetChanged afterwards to redraw.
		this.dataList = dataList;
	}
	public List<Subject> getDataList()
	{
		return dataList;
	}

	/**
	 * Callbacks for two selection states: a subject unselected, and all subjects selected.
	 */
	public interface subjectSelectInterface
	{
	 public void onSubjectUnSelect();
	 public void onAllSubjectSelect();
	}
}
