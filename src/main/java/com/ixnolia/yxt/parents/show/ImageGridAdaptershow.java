/*
 * Grid adapter for the images in a bucket. Each cell shows a thumbnail and a selection mark and
 * label background based on ImageItem.isSelected. Cells are reused through a view holder in the
 * tag. getCount returns 0 for a null list; getItem and getView are only called for positions below
 * that count.
 */
package com.ixnolia.yxt.parents.show;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.utils.ImageDisplayer;

import java.util.List;

public class ImageGridAdaptershow extends BaseAdapter {

    private Context context;
    private List<ImageItem> items;

    public ImageGridAdaptershow(Context c, List<ImageItem> lists) {
        this.context = c;
        this.items = lists;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemViewHolder holder = null;
        // Inflates the row and stores its holder the first time; later calls reuse the row and
        // read the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_library, null);
            holder = new ImageItemViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.library_iv_image);
            holder.selectedMark = (ImageView) convertView.findViewById(R.id.library_iv_selected_mark);
            holder.label = (TextView) convertView.findViewById(R.id.library_label);
            convertView.setTag(holder);
        } else {
            holder = (ImageItemViewHolder) convertView.getTag();
        }

        ImageItem item = items.get(position);
        // 显示图片
        ImageDisplayer.getInstance(context).displayBmp(holder.thumbnail, item.thumbnailPath, item.sourcePath);

        // 显示选中状态
        if (item.isSelected) {
            holder.selectedMark.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.df_dropdown_select_normal_shape));
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.label.setBackgroundResource(R.drawable.shape_corner_bg);
        } else {
            holder.selectedMark.setImageDrawable(null);
            holder.selectedMark.setVisibility(View.GONE);
            holder.label.setBackgroundResource(R.color.df_image_grid_item_label_light_bg);
        }
        return convertView;
    }
}
