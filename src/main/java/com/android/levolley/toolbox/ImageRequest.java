/*
 * Turns the bytes of a network response into a Bitmap, shrinking it when maxWidth or maxHeight is
 * set, and hands it to the listener. parseNetworkResponse holds a lock shared by every instance
 * while decodeResponse runs, so decodes never overlap, and it turns an OutOfMemoryError into an
 * error response. decodeResponse uses getResizedDimension to fit the target size to the image's
 * aspect ratio, and findBestSampleSize to pick a power-of-two subsample. deliverResponse then
 * passes the bitmap to the listener.
 */
package com.android.levolley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.levolley.DefaultRetryPolicy;
import com.android.levolley.ErrorListener;
import com.android.levolley.Listener;
import com.android.levolley.NetworkResponse;
import com.android.levolley.Priority;
import com.android.levolley.Request;
import com.android.levolley.Response;
import com.android.levolley.ParseError;
import com.android.levolley.VolleyLog;

public class ImageRequest extends Request {
	/**
	 * A zero maximum on one side leaves that side unbounded; both zero means decode at full size.
	 */
	private final int maxWidth;
	private final int maxHeight;
	private final Bitmap.Config decodeConfig;
	private final Listener<Bitmap> listener;
	
	private static final Object sDecodeLock = new Object();
	
	public ImageRequest(String url, Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, ErrorListener errorListener) {
		super(0, url, errorListener);
		setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2.0F));
		this.listener = listener;
		this.decodeConfig = decodeConfig;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}
	
	@Override
	public Priority getPriority() {
		return Priority.LOW;
	}
	
	/**
	 * Fits the primary side within both maxima while keeping the aspect ratio. For a 400x200 image
	 * with both maxima at 100, the width gets ratio 0.5; 100*0.5 fits, so the result is 100. The
	 * height gets ratio 2; 100*2 exceeds 100, so the result is 100/2 = 50.
	 */
	private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) {
	
		if (maxPrimary == 0 && maxSecondary == 0) {
			return actualPrimary;
		}
		
		if (maxPrimary == 0) {
			double ratio = (double) maxSecondary / (double)actualSecondary;
			return (int) (actualPrimary * ratio);
		}
		
		// Only the primary side is bounded, so its maximum is returned as is, even when it is
		// above the actual size.
		if (maxSecondary == 0) {
			return maxPrimary;
		}
		
		double ratio = (double) actualSecondary / (double) actualPrimary;
		int resized = maxPrimary;
		if (resized * ratio > maxSecondary) {
			resized = (int) (maxSecondary / ratio);
		}
		return resized;
	}
	
	/**
	 * Returns the largest power of two not above the smaller of the two shrink ratios. For
	 * example, 1000x500 wanted at 300x150 gives ratios of 3.33 each, so the result is 2.
	 */
	static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
		double wr = (double) actualWidth / desiredWidth;
		double hr = (double) actualHeight / desiredHeight;
		double ratio = Math.min(wr, hr);
		float n = 1.0f;
		while ( (n * 2) <= ratio) {
			n *=2;
		}
		return (int)n;
	}
	
	@Override
	public Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
		synchronized (sDecodeLock) {
			try {
				return decodeResponse(response);
			} catch (OutOfMemoryError e) {
				VolleyLog.e("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
				return Response.error(new ParseError(e));
			}
		}
	}

	private Response<Bitmap> decodeResponse(NetworkResponse response) {
		byte[] data = response.data;
		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		Bitmap bitmap = null;
		if (maxWidth == 0 && maxHeight == 0) {
			decodeOptions.inPreferredConfig = decodeConfig;
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
		} else {
			// The first pass fills only outWidth and outHeight, without allocating pixels.
			decodeOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
			
			int actualWidth = decodeOptions.outWidth;
			int actualHeight = decodeOptions.outHeight;
			
			int desiredWidth = getResizedDimension(maxWidth, maxHeight, actualWidth, actualHeight);
			int desiredHeight = getResizedDimension(maxHeight, maxWidth, actualHeight, actualWidth);
			
			decodeOptions.inJustDecodeBounds = false;
			decodeOptions.inSampleSize = findBestSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
			Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
			// A power-of-two subsample can still leave the image larger than desired, so it is
			// scaled to the exact size and the intermediate bitmap is recycled. A result that is
			// already small enough is kept, so images are never upscaled.
			if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight) ) {
				bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
				tempBitmap.recycle();
			} else {
				bitmap = tempBitmap;
			}
		}
		
		if (bitmap == null) {
			return Response.error(new ParseError(response));
		} else {
			return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
		}
	}
	
	protected void deliverBitmap(Bitmap response) {
		listener.onResponse(response);
	}

	@Override
	protected void deliverResponse(Object response) {
		deliverBitmap((Bitmap) response);
	}
}
