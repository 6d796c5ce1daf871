/*
 * Shows one row for each album bucket with its cover image, name and image count, followed by "张".
 * Rows are reused through a view holder stored in each view's tag. The bucket list is held by
 * reference, so it must be non-null and filled before it is passed in.
 */
package com.ixnolia.yxt.parents.show;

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

public class ImageBucketAdaptershow extends BaseAdapter {

    private Context context;
    private List<ImageBucket> buckets;

    public ImageBucketAdaptershow(Context c, List<ImageBucket> buckets) {
        this.context = c;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return this.buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BucketViewHolder holder = null;
        // The first use of a row inflates it and stores its holder in the tag. A reused row gets
        // its holder back from the tag, which avoids calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_bucket, null);
            holder = new BucketViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.cover);
            holder.name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (BucketViewHolder) convertView.getTag();
        }
        ImageBucket bucket = buckets.get(position);
        // The cover comes from the bucket's first image, using both its thumbnail and source
        // paths. An empty bucket gets a null bitmap, so a reused row does not keep the previous
        // bucket's cover.
        if (bucket.imageList != null && bucket.imageList.size() > 0) {
            // 显示图片
        	String thumbnailPath = bucket.imageList.get(0).thumbnailPath;
            String sourcePath = bucket.imageList.get(0).sourcePath;
            ImageDisplayer.getInstance(context).displayBmp(holder.cover, thumbnailPath, sourcePath);
        } else {
            holder.cover.setImageBitmap(null);
        }
        holder.name.setText(bucket.bucketName);
        // Uses the bucket's count field, not imageList.size(), so the two can differ.
        holder.count.setText(bucket.count + "张");
        return convertView;
    }
}
