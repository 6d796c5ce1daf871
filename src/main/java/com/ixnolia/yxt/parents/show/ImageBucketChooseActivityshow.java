/*
 * Album picker. It loads image buckets through ImageFetcher, lists them with
 * ImageBucketAdaptershow, and reads the remaining photo quota from EXTRA_CAN_ADD_IMAGE_SIZE, with
 * 9 as the default. Bucket clicks and the close button are handled by separate listener classes
 * that hold this activity. When a child screen returns result 256, this screen passes that result
 * and its data up to its own caller and finishes, so the chosen images reach the compose screen in
 * one step.
 */
package com.ixnolia.yxt.parents.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ImageBucket;
import com.ixnolia.yxt.parents.utils.ImageFetcher;

import java.util.ArrayList;
import java.util.List;

public class ImageBucketChooseActivityshow extends Activity {
    private ListView bucketListView;
    private ImageBucketAdaptershow bucketAdapter;
    List<ImageBucket> bucketList = new ArrayList<ImageBucket>();
    private ImageFetcher imageFetcher;
    int maxCanAddCount;

	private void loadBuckets() {
	    bucketList = imageFetcher.getImagesBucketList(false);
	    maxCanAddCount = getIntent().getIntExtra("EXTRA_CAN_ADD_IMAGE_SIZE", 9);
	}
	
    /**
     * Marks only the bucket at index as selected and clears all the others. An index outside the
     * list leaves every bucket unselected. The adapter is refreshed afterwards.
     */
    final void selectBucket(int index) {
        int size = bucketList.size();
        for(int i=0; i!=size; i++) {
            if (i == index) {
                bucketList.get(i).selected = true;
            } else {
                bucketList.get(i).selected = false;
            }
        }
        bucketAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        bucketListView = (ListView) findViewById(R.id.bucketListView);
        bucketAdapter = new ImageBucketAdaptershow(this, bucketList);
        bucketListView.setAdapter(bucketAdapter);

        ((TextView) (this.findViewById(R.id.selectThumbTitle))).setText("相册");
        bucketListView.setOnItemClickListener(new BucketItemClickListener(this));
        ((TextView) findViewById(R.id.bucketCloseButton)).setOnClickListener(new BucketBackClickListener(this));
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches any request code; only the result code 256 is checked.
		if (resultCode == 256) {
			setResult(resultCode, data);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket_choose);

        imageFetcher = ImageFetcher.getInstance(getApplicationContext());

        // loadBuckets must run before initViews because the adapter keeps the list reference it is
        // given. Running them the other way round would bind the empty starting list.
        loadBuckets();
        initViews();
    }
}
