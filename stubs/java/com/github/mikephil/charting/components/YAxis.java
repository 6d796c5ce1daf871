package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart 2.x's YAxis (the library is not served): the radial value axis of a
 * radar chart, its label style and whether it starts at zero.
 */
public class YAxis {

	Typeface typeface;
	int labelCount = 6;
	float textSize = 10f;
	int textColor = 0xFF000000;
	boolean startAtZero = true;

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	/**
	 * force is ignored here; MPAndroidChart then draws exactly count labels.
	 */
	public void setLabelCount(int count, boolean force) {
		this.labelCount = count;
	}

	public void setTextSize(float size) {
		this.textSize = size;
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	public void setStartAtZero(boolean startAtZero) {
		this.startAtZero = startAtZero;
	}

	public boolean isStartAtZero() {
		return startAtZero;
	}

	public int getLabelCount() {
		return labelCount;
	}

	public float getTextSize() {
		return textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public Typeface getTypeface() {
		return typeface;
	}
}
