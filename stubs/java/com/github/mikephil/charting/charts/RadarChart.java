package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

/**
 * Stand-in for MPAndroidChart 2.x's RadarChart (the library is not served): draws the web (one
 * spoke per axis label and concentric rings) and, for each data set, the polygon of its values
 * scaled from zero to the largest value, filled when asked, with the axis labels around it.
 */
public class RadarChart extends View {

	private final YAxis yAxis = new YAxis();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RadarData data;
	private float webLineWidth = 2.5f;
	private float webLineWidthInner = 1.5f;
	private int webAlpha = 150;
	private int webColor = Color.rgb(122, 122, 122);
	private String description = "";
	private String noDataText = "No chart data available.";
	private boolean touchEnabled = true;

	public RadarChart(Context context) {
		super(context);
	}

	public RadarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWebLineWidth(float width) {
		webLineWidth = width;
	}

	public void setWebLineWidthInner(float width) {
		webLineWidthInner = width;
	}

	public void setWebAlpha(int alpha) {
		webAlpha = alpha;
	}

	public void setDescription(String desc) {
		description = desc == null ? "" : desc;
	}

	/**
	 * Ignored here, so no value is ever highlighted, whereas the library highlights the touched
	 * entry.
	 */
	public void setHighlightEnabled(boolean enabled) {
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setDrawMarkerViews(boolean enabled) {
	}

	public void setNoDataText(String text) {
		noDataText = text == null ? "" : text;
	}

	public YAxis getYAxis() {
		return yAxis;
	}

	public void setData(RadarData data) {
		this.data = data;
		invalidate();
	}

	public RadarData getData() {
		return data;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return touchEnabled && super.onTouchEvent(event);
	}

	private float dp(float v) {
		return v * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		int axes = data == null ? 0 : data.getXValCount();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(dp(12));
		// Fewer than three labels counts as no data in this stub, whereas the library draws any
		// non-empty data.
		if (axes < 3) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(247, 189, 51));
			canvas.drawText(noDataText, cx, cy, paint);
			return;
		}
		float radius = Math.min(getWidth(), getHeight()) * 0.38f;
		// Values scale from zero to the data's largest value whatever the y-axis start-at-zero
		// flag says, whereas the library scales to the axis range.
		float max = data.getYMax() <= 0 ? 1f : data.getYMax();
		double step = 2 * Math.PI / axes;

		// the web: spokes, then the inner rings
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(webColor);
		paint.setAlpha(webAlpha);
		paint.setStrokeWidth(dp(webLineWidth));
		for (int i = 0; i < axes; i++) {
			canvas.drawLine(cx, cy, x(cx, radius, step, i), y(cy, radius, step, i), paint);
		}
		// Only the y-axis label count is used here, as the ring count, and this stub draws no
		// y-axis labels, which the library does.
		int rings = yAxis.getLabelCount() > 0 ? yAxis.getLabelCount() : 5;
		paint.setStrokeWidth(dp(webLineWidthInner));
		for (int r = 1; r <= rings; r++) {
			canvas.drawPath(polygon(cx, cy, step, axes, radius * r / rings, null, max), paint);
		}

		// the data polygons
		for (RadarDataSet set : data.getDataSets()) {
			Path path = polygon(cx, cy, step, axes, radius, set, max);
			paint.setColor(set.getColor());
			if (set.isDrawFilledEnabled()) {
				paint.setStyle(Paint.Style.FILL);
				paint.setAlpha(85);
				canvas.drawPath(path, paint);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setAlpha(255);
			paint.setStrokeWidth(dp(set.getLineWidth()));
			canvas.drawPath(path, paint);
		}

		// the axis labels outside the web
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.DKGRAY);
		for (int i = 0; i < axes; i++) {
			canvas.drawText(data.getXVal(i), x(cx, radius * 1.15f, step, i),
					y(cy, radius * 1.15f, step, i) + dp(4), paint);
		}
		if (description.length() > 0) {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, getWidth() - dp(5), getHeight() - dp(5), paint);
		}
	}

	private static float x(float cx, float r, double step, int i) {
		return (float) (cx + r * Math.sin(step * i));
	}

	private static float y(float cy, float r, double step, int i) {
		return (float) (cy - r * Math.cos(step * i));
	}

	/** The ring of the given radius (set null) or the polygon of the set's values. */
	private static Path polygon(float cx, float cy, double step, int axes, float radius, RadarDataSet set, float max) {
		float[] scale = new float[axes];
		if (set == null) {
			java.util.Arrays.fill(scale, 1f);
		} else {
			for (Entry e : set.getYVals()) {
				if (e.getXIndex() >= 0 && e.getXIndex() < axes) {
					scale[e.getXIndex()] = Math.max(0f, e.getVal()) / max;
				}
			}
		}
		Path path = new Path();
		for (int i = 0; i < axes; i++) {
			float px = x(cx, radius * scale[i], step, i);
			float py = y(cy, radius * scale[i], step, i);
			if (i == 0) {
				path.moveTo(px, py);
			} else {
				path.lineTo(px, py);
			}
		}
		path.close();
		return path;
	}
}
