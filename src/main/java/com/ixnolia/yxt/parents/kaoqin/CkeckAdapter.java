/*
 * Binds a list of CheckNotice records to list rows, one row per record. setDataList swaps in the
 * list passed by CheckActivity's handler. For each row, getView shows the date and time and uses
 * the record's status and remark to choose the status label, its colour and which views are
 * visible. Rows with a remark get a NoticeToggleListener that expands or collapses the remark
 * text, and view holders cache each row's child views so recycled rows skip the lookups.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CkeckAdapter extends BaseAdapter {
	private Activity activity = null;
	private LayoutInflater inflater = null;
	/**
	 * Starts empty, so getCount is 0 until setDataList runs; after that it is the same list object
	 * the activity handed over.
	 */
	List<CheckNotice> notices = new ArrayList<CheckNotice>();
	List<Map> dataList = null;
	private Map<String, Map> entryMap = null;
	private int mode = 0;

	public CkeckAdapter(Activity a, int mode) {
		this.activity = a;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		entryMap = new HashMap<String, Map>();
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	/**
	 * Builds a fresh list from entryMap's values on each call and also keeps it in dataList. The
	 * order follows HashMap iteration and is not fixed.
	 */
	public List<Map> getData() {
		dataList = new ArrayList<Map>();
		Iterator iter = entryMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			Map val = (Map) entry.getValue();
			dataList.add(val);
		}
		return dataList;
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id does not stay with a record across data
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NoticeViewHolder holder = null;
		// A recycled row already carries its holder in the tag, so the child lookups run once per
		// inflated view.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_kaoqin_list3, null);
			holder = new NoticeViewHolder(this);

			holder.timeText = (TextView) convertView
					.findViewById(R.id.row_time);
			// 考勤考情
			holder.statusText = (TextView) convertView
					.findViewById(R.id.text_kaoqin);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.date_view);

			holder.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_outline_kaoqin);

			holder.remarkText = (TextView) convertView
					.findViewById(R.id.outline_view);

			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.icon_shuoming);

			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}

		// Rows are reused, so every branch below sets the visibility of both the status text and
		// the remark row itself.
		holder.dateText.setText(notices.get(position).getdate());
		holder.timeText.setText(notices.get(position).gettime());

		// Status "1" to "4" map to entered, sick leave, personal leave and left. Any other status
		// with an empty remark clears the status text and hides the status, row and remark
		// views.
		if (notices.get(position).getstatus().equals("1")) {
			holder.remarkText.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
			holder.statusText.setText("入园");
			holder.statusText.setTextColor(Color.parseColor("#7BB107"));

		} else if (notices.get(position).getstatus().equals("2")) {

			holder.remarkText.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
			holder.statusText.setText("病假");
			holder.statusText.setTextColor(Color.parseColor("#F15353"));

		} else if (notices.get(position).getstatus().equals("3")) {

			holder.remarkText.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
			holder.statusText.setText("事假");
			holder.statusText.setTextColor(Color.parseColor("#F15353"));

		} else if (notices.get(position).getstatus().equals("4")) {

			holder.remarkText.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
			holder.statusText.setText("离园");
			holder.statusText.setTextColor(Color.parseColor("#aa62df"));

		} else if (!notices.get(position).getremark().equals("")) {
			// 有备注
			holder.statusText.setText("备注");
			holder.statusText.setTextColor(Color.parseColor("#3d7cda"));
			holder.statusText.setVisibility(View.GONE);
			holder.rowLayout.setVisibility(View.VISIBLE);

			// A new listener is attached on each bind with this holder and position, so a recycled
			// row toggles the remark of the record now bound to it.
			holder.rowLayout.setOnClickListener(new NoticeToggleListener(this,
					holder, position));
		} else {
			holder.remarkText.setVisibility(View.GONE);
			holder.statusText.setText("");
			holder.statusText.setVisibility(View.GONE);
			holder.rowLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 设置内容
	 * 
	 * @param json
	 */
	public void setDataList(List<CheckNotice> json) {

		// Keeps the reference without copying; the handler calls notifyDataSetChanged right after
		// to redraw.
		this.notices = json;

	}

}
