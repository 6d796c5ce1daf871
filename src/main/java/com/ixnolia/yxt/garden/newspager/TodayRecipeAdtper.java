/*
 * Lists recipe notices, each row with its title, content and a grid of pictures. getView sizes the
 * grid to the picture count, gives the grid a NewsPicAdapter for that row, and refills imageUrls
 * and smallImageUrls for that row; openImagePager opens the full-screen viewer. setList only swaps
 * the list, so the caller must call notifyDataSetChanged afterwards.
 */
package com.ixnolia.yxt.garden.newspager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.ImagePagerActivity;

public class TodayRecipeAdtper extends BaseAdapter{
	boolean hasData = false;
	/**
	 * Starts empty so that getCount is 0 before the first setList.
	 */
	List<NEWSNotice> notices = new ArrayList<NEWSNotice>();
	Activity activity = null;
	private LayoutInflater inflater = null;
	ViewGroup.LayoutParams layoutParams;
	LayoutInflater before = null;
	String[] imageUrls;
	String[] smallImageUrls;

	public TodayRecipeAdtper(Activity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.before = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 图片放大查看
	final void openImagePager(Activity context, int pos, String[] images,	String[] smallImages) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		// 图片url,所有的需要放大查看的图片都会显示在viewpager中
		intent.putExtra("image_urls", images);
		// 图片的位置
		intent.putExtra("image_index", pos);
		context.startActivity(intent);
	}

	/**
	 * setList must be given a non-null list, because this reads its size.
	 */
	public int getCount() {
		int result = this.notices.size();
		return result;
	}

	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {
		return position;

	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		RecipeItemHolder holder = null;
		// A row is inflated once and its views are cached in a RecipeItemHolder tag; a recycled
		// row reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.todayrecipe_item, null);
			holder = new RecipeItemHolder();
			holder.imageGrid = (NoScroolGridView) convertView.findViewById(R.id.recipe_item_grid);
			holder.avatarImage = (RoundedImageView) convertView.findViewById(R.id.recipe_item_avatar);
			holder.titleText = (TextView) convertView.findViewById(R.id.row_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.recipe_item_content);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.recipe_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (RecipeItemHolder) convertView.getTag();
		}

		holder.titleText.setText(this.notices.get(position).gettitle());
		holder.contentText.setText(this.notices.get(position).getContent());
		

		// 数据绑定

		try {
			// Columns follow the picture count up to 3, so 5 pictures give 3 and 2 give 2; with
			// none, the grid keeps the recycled row's count, and a null picture list is swallowed
			// here.
			if (this.notices.get(position).getPicurl().size() >= 3) {
				holder.imageGrid.setNumColumns(3);
			} else if (this.notices.get(position).getPicurl().size() == 2) {
				holder.imageGrid.setNumColumns(2);
			} else if (this.notices.get(position).getPicurl().size() == 1) {
				holder.imageGrid.setNumColumns(1);
			}
		} catch (Exception e) {
		}

		NewsPicAdapter Adapter  = new NewsPicAdapter(TodayRecipeAdtper.this, position);
		setDataList(notices, position);
		holder.imageGrid.setAdapter(Adapter);
		return convertView;
	}

	// 传入图片资源 以及 条目位置
	public void setDataList(List<NEWSNotice> notices, int i) {
		// getView passes this adapter's own notices, so the size check and the indexing refer to
		// the same list.
		if (notices.size() > 0) {
			imageUrls = new String[this.notices.get(i).getPicurl().size()];
			smallImageUrls = new String[this.notices.get(i).getPicurl().size()];
			for (int j = 0; j < this.notices.get(i).getPicurl().size(); j++) {
				imageUrls[j] = this.notices.get(i).getPicurl().get(j).toString();
				// Each entry holds the picture count as text, so 3 pictures give {"3","3","3"}.
				smallImageUrls[j] = this.notices.get(i).getPicurl().size() + "";// 根据图片数量判断显示几张
			}

		}
	}
	
	public void setList(List<NEWSNotice> notices) {
		// The list is swapped by reference, and RecipeHandler calls notifyDataSetChanged right
		// after.
		this.notices = notices;
	}
}
