/*
 * Shows one class as a row of two text views, an id and a name, filled from the constructor's
 * strings and replaceable through the setters. The getters read back whatever text the views hold
 * at that moment, so the id comes back as a string exactly as it was set, never parsed.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

public class ClassItemView extends LinearLayout {
	
	TextView classIdView;
	TextView classNameView;

	public ClassItemView(Context context,String classId,String className) {
		this(context,null,classId,className);
	}

	public ClassItemView(Context context,AttributeSet attrs,String classId,String className) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater
				.from(getContext());
		inflater
				.inflate(R.layout.class_item, this, true);
		classIdView=(TextView) findViewById(R.id.class_id);
		classNameView=(TextView) findViewById(R.id.class_name);
		classIdView.setText(classId);
		classNameView.setText(className);
	}

	public String getClassId() {
		return classIdView.getText().toString();
	}
	public String getClassName() {
		return classNameView.getText().toString();
	}
	public void setClassId(String classId) {
		classIdView.setText(classId);
	}
	public void setClassName(String className) {
		classNameView.setText(className);
	}
}
