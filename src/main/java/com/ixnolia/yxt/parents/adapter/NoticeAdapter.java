package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.entity.Notice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists notices and shows an unread marker for those with no read record.
 */
public class NoticeAdapter extends BaseAdapter
{
	Activity activity=null;
	private LayoutInflater inflater=null;
	List<Notice> dataList=new ArrayList<Notice>();
	
	public NoticeAdapter(Activity activity)
	{
		this.activity=activity;
		inflater=(LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		NoticeViewHolder holder=null;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.school_notice_row, null);
			holder=new NoticeViewHolder(this);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.noticeSelfLayout);
			holder.avatar=(RoundedImageView)convertView.findViewById(R.id.row_image);
			holder.title=(TextView)convertView.findViewById(R.id.row_title);
			holder.time=(TextView)convertView.findViewById(R.id.row_time);
			holder.content=(TextView)convertView.findViewById(R.id.noticeTime);
			holder.source=(TextView)convertView.findViewById(R.id.row_subtitle);
			holder.image = (ImageView)convertView.findViewById(R.id.noticeImage);
			convertView.setTag(holder);
		}else
		{
			holder=(NoticeViewHolder) convertView.getTag();
		}
		
		ImageLoader.getInstance().displayImage(dataList.get(position).getIcon(), holder.avatar, App.getUserImageOptions());
		Log.e("xiaoming", dataList.get(position).getIcon());
		holder.title.setText(dataList.get(position).getTitle());
		// The bold flag is set on the shared paint of the view and stays on the recycled row.
		holder.content.getPaint().setFakeBoldText(true);
		holder.content.setText(dataList.get(position).getUserName());
		holder.source.setText(dataList.get(position).getContent());
		// The timestamp string is read as epoch milliseconds and shown in the device's default
		// time zone. A non-numeric value throws here, outside the try below.
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		holder.time.setText(simpleDateFormat.format(new Date(Long.parseLong(dataList.get(position).getTimestamp()))));//创建时间//////
		// The listener gets the holder so it can update this row, such as its marker, on click.
		holder.layout.setOnClickListener(new NoticeClickListener(this, holder, position));
		//消息标识
		
		try {
			// The tag is set before any parsing, so it is in place even when parsing fails.
			holder.image.setTag(dataList.get(position).getNoticeId());
			long id = Long.parseLong(dataList.get(position).getNoticeId());
			int msType = Integer.parseInt(dataList.get(position).getType());	
			long timestamp = Long.parseLong(dataList.get(position).getTimestamp());
			// The read check uses the same id, type and timestamp triple that is saved as a
			// ReadedMsg when a notice is opened.
			if(ReadedMsgDao.getInstance().isUnReadMsg(id, msType, timestamp)){
				holder.image.setVisibility(View.VISIBLE);
			}else{
				holder.image.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// On any parse failure the marker keeps whatever visibility the recycled row last had.
			e.printStackTrace();
		}
		
		return convertView;
	}

	public void setDataList(List<Notice> dataList) {
		// Does not notify; the caller must refresh the list view.
		this.dataList=dataList;
	}
}
