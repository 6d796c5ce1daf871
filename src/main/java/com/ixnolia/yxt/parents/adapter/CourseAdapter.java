/*
 * Binds course icons into a grid, loading each icon by URL into a reused image view. Each cell
 * gets a click listener that holds this adapter and the cell's position.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Course;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of course icons; a tapped icon opens the course's web page.
 */
public class CourseAdapter extends BaseAdapter {
	Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Replaced by reference through setDataList; the empty start keeps getCount at 0 until then.
	 */
	List<Course> list = new ArrayList<Course>();

	public CourseAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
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
		CourseViewHolder holder;
		// Views are inflated and looked up only for new cells; recycled ones reuse the holder in
		// the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_course, null);
			holder = new CourseViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.course_icon);
			convertView.setTag(holder);
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(list.get(position).getIcon(), holder.image, App.getCommImageOptions());
		// Set on every bind, so a recycled cell's tap follows the course it now shows.
		holder.image.setOnClickListener(new CourseClickListener(this, position));
		return convertView;
	}

	public void setDataList(List<Course> list) {
		this.list = list;
	}
}
