package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x's RadarDataSet (the library is not served): the values of one
 * polygon and how it is drawn.
 */
public class RadarDataSet {

	final List<Entry> yVals;
	final String label;
	int color = 0xFF8CEAFF;
	boolean drawFilled = false;
	float lineWidth = 2.5f;

	public RadarDataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setDrawFilled(boolean filled) {
		this.drawFilled = filled;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public int getColor() {
		return color;
	}

	public boolean isDrawFilledEnabled() {
		return drawFilled;
	}

	public float getLineWidth() {
		return lineWidth;
	}
}
