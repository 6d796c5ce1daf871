/*
 * Lists six relationship labels taken from the relations string-array resource. A check mark is
 * shown on the row whose index equals selectedPosition. Rows are recycled through a
 * RelationshipViewHolder in the view tag. Each bind attaches a RelationshipClickListener with the
 * holder and position. That listener can change selectedPosition because the field is
 * package-visible.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

public class RelationshipAdapter extends BaseAdapter {

	Activity activity = null;
	private LayoutInflater inflater = null;
	/**
	 * Fixed at six slots, so the row count is always 6 regardless of resource length.
	 */
	String[] relations = new String[6];
	/**
	 * Defaults to 0, so the first relation shows as checked until another row is chosen.
	 */
	int selectedPosition=0;
	public RelationshipAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		String[] array = this.activity.getResources().getStringArray(R.array.relations);
		// Copies only the first six resource entries; the array must have at least six or the copy
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < relations.length; i++) {
			relations[i] = array[i];
		}
	}
	@Override
	public int getCount() {
		return relations==null?0:relations.length;
	}

	@Override
	public Object getItem(int position) {
		return relations!=null?relations[position]:null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RelationshipViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.relationship_row, null);
			holder=new RelationshipViewHolder(this);
			holder.layout = (RelativeLayout)convertView.findViewById(R.id.relationshipLayout);
			holder.title = (TextView) convertView.findViewById(R.id.relationshipTitle);
			holder.check = (ImageView) convertView.findViewById(R.id.relationshipCheck);
			convertView.setTag(holder);
		}else{
			holder=(RelationshipViewHolder) convertView.getTag();
		}
		// Hidden first because a recycled row may still show the check from its earlier position.
		holder.check.setVisibility(View.GONE);
		if(position==selectedPosition){
			holder.check.setVisibility(View.VISIBLE);;
		}
		holder.title.setText(this.relations[position]);
		holder.layout.setOnClickListener(new RelationshipClickListener(this, holder, position));
		return convertView;
	}

	public interface relationSelectInterface
	{
	  /**
	   * Callback receiving the chosen index and its label text.
	   */
	  public void onSelectRelation(int position,String relation);
	}

}
