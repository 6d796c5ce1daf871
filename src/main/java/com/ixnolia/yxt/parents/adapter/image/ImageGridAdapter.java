/*
 * Shows the images of one album as grid cells and marks each item whose isSelected flag is set
 * with a check mark and a different overlay background. Cells are inflated once and reused through
 * an ImageGridViewHolder kept as the view's tag. Every call rebinds the image, and each selection
 * branch sets all three marker properties, so a recycled cell keeps nothing from the item it last
 * showed.
 */
package com.ixnolia.yxt.parents.adapter.image;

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

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<ImageItem> items;

    public ImageGridAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so the list shows no cells and asks for no positions.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the cell slot rather than the image.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_album_image_layout, null);
            holder = new ImageGridViewHolder();

            // get the image view contains bitmap item
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_album_image_view);
            // get the check mark for the selected bitmap
            holder.checkMark = (ImageView) convertView.findViewById(R.id.item_album_image_checkmark);
            // get the bottom overlay
            holder.overlay = (TextView) convertView.findViewById(R.id.item_album_image_bottom_overlay);

            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }
        // The image is bound on every call, whether the cell is new or recycled.
        ImageItem item = items.get(position);
        ImageDisplayer.getInstance(context).displayBmp(holder.thumbnail, item.thumbnailPath, item.sourcePath);
        // Selection is read from the item on each bind, so changing isSelected and then refreshing
        // the adapter redraws the mark.
        if (item.isSelected) {
            holder.checkMark.setImageDrawable(context.getResources().getDrawable(R.drawable.yxt_select));
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.overlay.setBackgroundResource(R.drawable.image_cover);
        } else {
            // This branch undoes each change the selected branch makes, because convertView may be
            // a cell last used for a selected item.
            holder.checkMark.setImageDrawable(null);
            holder.checkMark.setVisibility(View.GONE);
            holder.overlay.setBackgroundResource(R.color.album_image_overlay_background_dark);
        }
        return convertView;
    }

}
