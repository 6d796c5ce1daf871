/*
 * Binds each class to a row showing its name and a check box. On every bind, the box is set from
 * the class's selected flag. Each row gets a check listener bound to its position and a row click
 * listener bound to its holder, and both hold this adapter.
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
import com.ixnolia.yxt.parents.entity.Class;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists classes with check boxes. Each class's selected flag is the source of the box state, and
 * the list is kept by reference so the caller sees the ticks.
 */
public class ClassSelectAdapter extends BaseAdapter {
	Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Starts empty so no rows show before setDataList; after that it is the caller's own list.
	 */
	List<Class> list = new ArrayList<Class>();

	public ClassSelectAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassSelectViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_class_select, null);
			holder = new ClassSelectViewHolder(this);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.class_select_row);
			holder.title = (TextView) convertView.findViewById(R.id.row_title);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.row_check);
			convertView.setTag(holder);
		} else {
			holder = (ClassSelectViewHolder) convertView.getTag();
		}
		holder.title.setText(list.get(position).getClassName());
		// 先移除旧监听，避免复用时setChecked触发回调
		holder.checkBox.setOnCheckedChangeListener(null);
		// Set from the data on every bind, so a recycled row never keeps the previous class's
		// tick.
		holder.checkBox.setChecked(list.get(position).isSelected());
		// Bound to this position, so a recycled row reports changes for the class it now shows.
		holder.checkBox.setOnCheckedChangeListener(new ClassSelectCheckListener(this, position));
		// Gets the holder, which gives the row click listener this row's check box.
		holder.layout.setOnClickListener(new ClassSelectRowClickListener(this, holder));
		return convertView;
	}

	public void setDataList(List<Class> list) {
		this.list = list;
	}

	/**
	 * Callback type that receives the position of a selected class.
	 */
	public interface classSelectInterface {
		public void onSelectClass(int position);
	}
}
