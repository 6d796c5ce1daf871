/*
 * Feeds a grid with the pictures of one news entry, found as notices.get(newsIndex) on the parent
 * TodayRecipeAdtper. The count, the sizing and each URL all come from that entry's picurl list, so
 * the parent's notices must keep an entry at newsIndex while this adapter is in use. New cells are
 * inflated with the parent's before inflater, sized as squares from the value cached under PMKD
 * and tagged with an ImageHolder. Each cell gets a PicClickListener for its position, and
 * ImageLoader fills it using App's userImageOptions.
 */
package com.ixnolia.yxt.garden.newspager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.utils.CacheUtils;

 class NewsPicAdapter extends  BaseAdapter{
     TodayRecipeAdtper parentAdapter;
   int newsIndex=0;
		public NewsPicAdapter( TodayRecipeAdtper todayRecipeAdtper, int newsIndex) {
			 parentAdapter=todayRecipeAdtper;
			this.newsIndex=newsIndex;
		}

		@Override
		public int getCount() {
			Log.e("TAG", ""+parentAdapter.notices.get(newsIndex).getPicurl().size());
			return parentAdapter.notices.get(newsIndex).getPicurl().size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		
		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 ImageHolder imageHolder=null;
			    if(convertView==null){
			    	convertView=parentAdapter.before.inflate(R.layout.list_item_notes_grid, null);
			    	imageHolder=new ImageHolder();
			    	imageHolder.image=(RoundedImageView) convertView.findViewById(R.id.image);
			    	  // The side scales with the picture count and is set only when a fresh view
			    	  // is inflated, so a recycled convertView keeps the size it got then. With
			    	  // PMKD at 1000, three or more pictures give 310 px, two give 450 and one or
			    	  // none give 620.
			    	  if(parentAdapter.notices.get(newsIndex).getPicurl().size()>=3){
			    		  // getLayoutParams returns the view's own params object. It is stored on
			    		  // the parent adapter, changed in place and then set back on the view.
			    		  parentAdapter.layoutParams=imageHolder.image.getLayoutParams();
			    		  parentAdapter.layoutParams.height=	(int)(CacheUtils.getInt(parentAdapter.activity, "PMKD")*0.31);
			    		  parentAdapter.layoutParams.width=	(int)(CacheUtils.getInt(parentAdapter.activity, "PMKD")*0.31);
			    		  imageHolder.image.setLayoutParams(parentAdapter.layoutParams);
			    		  }else if(parentAdapter.notices.get(newsIndex).getPicurl().size()==2){
			    			  parentAdapter.layoutParams=imageHolder.image.getLayoutParams();
				    		  parentAdapter.layoutParams.height=	(int)(CacheUtils.getInt(parentAdapter.activity, "PMKD")*0.45);
				    		  parentAdapter.layoutParams.width=	(int)(CacheUtils.getInt(parentAdapter.activity, "PMKD")*0.45);
				    		  imageHolder.image.setLayoutParams(parentAdapter.layoutParams);
			    		  }else{
			    			  parentAdapter.layoutParams=imageHolder.image.getLayoutParams();
				    		  parentAdapter.layoutParams.height=	(int)(CacheUtils.getInt(parentAdapter.activity, "PMKD")*0.62);
				    		  parentAdapter.layoutParams.width=	(int)(CacheUtils.getInt(parentAdapter.activity, "PMKD")*0.62);
				    		  imageHolder.image.setLayoutParams(parentAdapter.layoutParams);  
			    			  }
			    	
			    	convertView.setTag(imageHolder);
			    }else{
			    	imageHolder=(ImageHolder) convertView.getTag();
			    	
			    }
			    // A new listener is made on each call, so a recycled cell opens the position it
			    // now shows.
			    imageHolder.image.setOnClickListener(new PicClickListener(NewsPicAdapter.this,position));
			    ImageLoader.getInstance().displayImage(parentAdapter.notices.get(newsIndex).getPicurl().get(position).toString(), imageHolder.image,App.getUserImageOptions());

			return convertView;
		}
	}
