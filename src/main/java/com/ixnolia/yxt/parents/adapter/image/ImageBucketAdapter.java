/*
 * Supplies one row per ImageBucket for an album list. A row is inflated once and its views are
 * kept in a BucketViewHolder set as the view's tag. A recycled view gets that holder back and is
 * fully rebound. A bucket's cover is its first image, loaded through ImageDisplayer.
 */
package com.ixnolia.yxt.parents.adapter.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ImageBucket;
import com.ixnolia.yxt.parents.utils.ImageDisplayer;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
    private List<ImageBucket> buckets;
    private Context context;

    public ImageBucketAdapter(Context context, List<ImageBucket> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly.
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot rather than the bucket when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BucketViewHolder holder = null;
        // A null convertView means no view is free for reuse, so a new one is built and its holder
        // is attached as the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_album_bucket_layout, null);
            holder = new BucketViewHolder();

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_album_bucket_thumbnail);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_album_bucket_name);
            holder.countText = (TextView) convertView.findViewById(R.id.item_album_bucket_count);

            convertView.setTag(holder);
        } else {
            holder = (BucketViewHolder) convertView.getTag();
        }
        ImageBucket bucket = buckets.get(position);
        if (bucket.imageList != null && bucket.imageList.size() > 0) {
            // Only the first image serves as the cover, and both its thumbnail path and its source
            // path are passed on.
            String thumbnailPath = bucket.imageList.get(0).thumbnailPath;
            String sourcePath = bucket.imageList.get(0).sourcePath;
            ImageDisplayer.getInstance(context).displayBmp(holder.thumbnail, thumbnailPath, sourcePath);
        } else {
            // A recycled view would otherwise keep the previous bucket's cover, so an empty bucket
            // clears the image.
            holder.thumbnail.setImageBitmap(null);
        }
        holder.nameText.setText(bucket.bucketName);
        // The count is shown followed by a fixed suffix character.
        holder.countText.setText(bucket.count + "\u5F20");
        return convertView;
    }

}
