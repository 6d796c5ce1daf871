package com.ixnolia.yxt.parents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.utils.CacheUtils;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

/**
 * Backs the home grid. Positions 0 to 2 also show unread push counts.
 */
public class MyGridAdapter extends BaseAdapter {
    private android.view.ViewGroup.LayoutParams layoutParams;
	public String[] img_text = { "班级通知", "幼儿园通知", "每日课堂", "今日食谱", "班级考勤",
			"观察记录", "班级相册", "宝贝作品秀", "幼儿评测", "同步课堂", "熊孩子儿歌",
			"熊孩子精品应用", "育儿资讯", "官方资讯", "系统设置" };
	public int[] imgs = { R.drawable.classnotice, R.drawable.gardennotice,
			R.drawable.everydayclassroom, R.drawable.jintianshipu,
			R.drawable.banjikaoqin, R.drawable.guancha, R.drawable.banjixiangce,
			R.drawable.babyshow, R.drawable.yuerpingce, R.drawable.tongbukectang,
			R.drawable.xiongbaogechang, R.drawable.xiongbaojingpinapp,
			R.drawable.yuerzixun, R.drawable.guanfangzixun, R.drawable.system };
	private Context context;

	public MyGridAdapter(Context ctx) {
		super();
		this.context = ctx;
	}

	@Override
	public int getCount() {
		// imgs must have as many entries as img_text (15), or imgs[position] goes out of range.
		return img_text.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_main_grid_, parent, false);
		TextView tv = BaseViewHolder.get(convertView, R.id.tv_item_gridview);
		ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item_gridview);
        UnReadMsgCountTextView msgCountText = (UnReadMsgCountTextView)convertView.findViewById(R.id.unread_text);

		layoutParams = iv.getLayoutParams();
		
		// The icon is a square whose side is 9.6% of the cached "PMKD" value, e.g. 1080 gives
		// (int)103.68 = 103.
		layoutParams.height = (int) (CacheUtils.getInt(context,
				"PMKD") * 0.096);
		layoutParams.width = (int) (CacheUtils.getInt(context,
				"PMKD") * 0.096);
		iv.setLayoutParams(layoutParams);
		
		// A failure while reading counts is swallowed, so the icon and text below are still set.
		try {
			if (position == 0) {				
				msgCountText.setMsgCount(JPushMsgDao.getInstance().getCount(Statics.JPushMsgType.CLASS));
				// Each of the first three cells calls setOnlyRemind(false) only when "XIAODIAN"
				// equals its own position.
				if(CacheUtils.getInt(context, "XIAODIAN")==0){
					msgCountText.setOnlyRemind(false);
				}
			} else if (position == 1) {
				msgCountText.setMsgCount(JPushMsgDao.getInstance().getCount(Statics.JPushMsgType.GARDEN));
				if(CacheUtils.getInt(context, "XIAODIAN")==1){
					msgCountText.setOnlyRemind(false);
				}
			}else if(position == 2){				
				msgCountText.setMsgCount(JPushMsgDao.getInstance().getCount(Statics.JPushMsgType.COURSE));
				if(CacheUtils.getInt(context, "XIAODIAN")==2){
					msgCountText.setOnlyRemind(false);
					}
			}
			} catch (Exception e) {
			}		
		
		iv.setBackgroundResource(imgs[position]);
	
		tv.setText(img_text[position]);
	
		return convertView;
	}
}
