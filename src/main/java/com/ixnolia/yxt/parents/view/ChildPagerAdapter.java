package com.ixnolia.yxt.parents.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Baby;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 宝贝卡片：头像、名字和班级，点头像编辑宝贝
 */
class ChildPagerAdapter extends PagerAdapter {

	final ChildGroupView owner;

	final List<Baby> babies;

	ChildPagerAdapter(ChildGroupView owner) {
		this.owner = owner;
		this.babies = owner.babyList;
	}

	@Override
	public int getCount() {
		return babies.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(owner.getContext(), R.layout.baby_data_info_item, null);
		Baby baby = babies.get(position);
		((TextView) view.findViewById(R.id.babyName)).setText(baby.getBabyName());
		((TextView) view.findViewById(R.id.className)).setText(baby.getClassName());
		RoundedImageView head = (RoundedImageView) view.findViewById(R.id.head);
		ImageLoader.getInstance().displayImage(baby.getIcon(), head, App.getBabyImageOptions());
		head.setOnClickListener(new BabyEditClickListener(this, position));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
