/*
 * Backs the grid of images picked for a post: the chosen images and, after them, one add button.
 * With 3 images getCount is 4, positions 0 to 2 draw images and position 3 draws the button. When
 * the list holds exactly nine images the count is nine and the button is gone. A null list shows
 * only the button. getView builds a new view on every call.
 */
package com.ixnolia.yxt.parents.adapter.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.utils.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount,
     * getItem and the add-button check all allow for null.
     */
    private List<ImageItem> items = new ArrayList<ImageItem>();
    private Context context;

    public ImagePublishAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The button belongs at index size, one past the last image. A null list counts as size 0, so
     * position 0 is the button. With nine images the count is 9, so position 9 is never asked for.
     */
    private boolean isAddButtonPosition(int position) {
        int size = (items == null ? 0 : items.size());
        if (position == size) {
            return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 1;
        } else if (items.size() == 9) {
            return 9;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // With exactly nine images there is no add button, so the position maps straight to the
        // list index.
        if (items != null && items.size() == 9) {
            return items.get(position);
        } else {
            if (items == null || (position - 1) < 0 || position > items.size()) {
                return null;
            } else {
                return items.get(position - 1);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated each time; the SuppressLint annotation
        // above silences lint's warning about this.
        convertView = View.inflate(context, R.layout.item_image_publish_layout, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_image_iv);

        if (isAddButtonPosition(position)) {
            // The add button uses a fixed drawable on the same dark overlay colour that the image
            // grid uses for unselected cells.
            imageView.setImageResource(R.drawable.a1);
            imageView.setBackgroundResource(R.color.album_image_overlay_background_dark);
        } else {
            ImageItem image = items.get(position);
            ImageDisplayer.getInstance(context).displayBmp(imageView, image.thumbnailPath, image.sourcePath);
        }

        return convertView;
    }

    /**
     * Only the reference is swapped, so the caller must call notifyDataSetChanged for the grid to
     * show the new list.
     */
    public void setDataList(List<ImageItem> datas) {
        this.items = datas;
    }
}
