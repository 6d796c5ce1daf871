/*
 * Shows NewEduCircle entries as rows with an avatar, the entry's time, name and description, and
 * an unread-message badge. Rows are recycled through a NewEduCircleViewHolder stored in the view
 * tag. Each bind reads the badge count from JPushMsgDao for that entry's numeric id, so the count
 * is re-read whenever the row is redrawn. setDataList replaces the list and redraws at once.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.NewEduCircle;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

import java.util.ArrayList;
import java.util.List;

public class NewEduCircleAdapter extends BaseAdapter
{
	private Activity activity=null;
	private LayoutInflater inflater=null;
	private List<NewEduCircle> dataList=new ArrayList<NewEduCircle>();
	
	public NewEduCircleAdapter(Activity activity){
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		NewEduCircleViewHolder holder=null;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.new_edu_circle_row, null);
			holder=new NewEduCircleViewHolder(this);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.newEduCircleLayout);
			holder.avatar=(RoundedImageView)convertView.findViewById(R.id.row_image);
			// The view ids do not match their content: row_time shows the time through name,
			// row_title shows the name and row_subtitle shows the description.
			holder.name=(TextView)convertView.findViewById(R.id.row_time);
			holder.content=(TextView)convertView.findViewById(R.id.row_title);
			holder.time=(TextView)convertView.findViewById(R.id.row_subtitle);
			holder.unreadCount=(UnReadMsgCountTextView)convertView.findViewById(R.id.newEduCircleUnReadCount);
			convertView.setTag(holder);
		}else
		{
			holder=(NewEduCircleViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(dataList.get(position).getImgpath(), holder.avatar, App.getCommImageOptions());
		holder.name.setText(dataList.get(position).getTime());
		holder.content.setText(dataList.get(position).getName());
		holder.time.setText(dataList.get(position).getDescription());
		// The id must be a decimal string; Long.parseLong throws NumberFormatException otherwise
		// and the row is not drawn.
		long id=Long.parseLong(dataList.get(position).getId());
		// Tagged with the id string so a recycled badge always carries the id of the entry it
		// currently shows.
		holder.unreadCount.setTag(dataList.get(position).getId());//记录标识区分
		// One database lookup per bind; e.g. scrolling past ten rows makes ten count queries.
		holder.unreadCount.setMsgCount(JPushMsgDao.getInstance().getEduCirleJPushCount(id));//更新数字
		return convertView;
	}
	public List<NewEduCircle> getDataList() {
		// Returns the live list, not a copy.
		return dataList;
	}

	public void setDataList(List<NewEduCircle> dataList) {
		this.dataList=dataList;
		// Redraws immediately, unlike adapters here whose setter only swaps the reference.
		this.notifyDataSetChanged();
	}
	

}
