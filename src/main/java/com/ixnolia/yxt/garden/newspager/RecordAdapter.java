package com.ixnolia.yxt.garden.newspager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a fixed three-row list; each row shows one entry of items picked by position.
 */
public class RecordAdapter extends BaseAdapter{
	private Activity activity = null;
	List items = new ArrayList();


	public RecordAdapter(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	public int getCount() {
		// Always three rows, whatever the size of items.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		if (convertView == null) {
			// The inflated view and its holder are reused, so the lookup runs once per recycled
			// row.
			convertView = View.inflate(this.activity,	R.layout.text_item, null);
			holder = new RecordHolder();
			holder.label = (TextView) convertView.findViewById(R.id.text_item_label);
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}
		try {
			// Index is size - 1 - position, so row 0 shows the last entry; if items has fewer
			// entries than rows, the exception is swallowed so the label keeps its old text.
			holder.label.setText(items.get(items.size() - 1 - position).toString());
		} catch (Exception e) {
		}
		
		return convertView;
	}
	
	public void setList(List items) {
		this.items = items;
	}

}
