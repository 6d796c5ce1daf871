package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x's RadarData (the library is not served): the axis labels and the
 * polygons of a radar chart.
 */
public class RadarData {

	final List<String> xVals;
	final List<RadarDataSet> dataSets;
	Typeface valueTypeface;
	float valueTextSize = 8f;
	boolean drawValues = true;

	public RadarData(List<String> xVals, List<RadarDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public void setValueTypeface(Typeface typeface) {
		this.valueTypeface = typeface;
	}

	public void setValueTextSize(float size) {
		this.valueTextSize = size;
	}

	/**
	 * Stored only; this stub draws no values, unlike MPAndroidChart.
	 */
	public void setDrawValues(boolean enabled) {
		this.drawValues = enabled;
	}

	/** Axis count: the labels, or the most entries of one polygon when there are fewer labels. */
	public int getXValCount() {
		int count = xVals.size();
		for (RadarDataSet set : dataSets) {
			count = Math.max(count, set.yVals.size());
		}
		return count;
	}

	public String getXVal(int index) {
		return index < xVals.size() ? xVals.get(index) : "";
	}

	public List<RadarDataSet> getDataSets() {
		return dataSets;
	}

	/** Largest value over all polygons (0 when there is none). */
	public float getYMax() {
		float max = 0f;
		for (RadarDataSet set : dataSets) {
			for (Entry e : set.yVals) {
				max = Math.max(max, e.getVal());
			}
		}
		return max;
	}
}
