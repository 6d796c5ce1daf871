/*
 * Selects one relationship on tap: it stores the index in the adapter, refreshes the list, and
 * reports index and relation to a host implementing relationSelectInterface.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

class RelationshipClickListener implements View.OnClickListener {
	final RelationshipAdapter adapter;
	private final RelationshipViewHolder holder;
	private final int position;

	RelationshipClickListener(RelationshipAdapter adapter, RelationshipViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.check.setVisibility(View.VISIBLE);
		// For example, tapping the third row sets selectedPosition to 2 and reports relations[2].
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();

		if (adapter.activity instanceof RelationshipAdapter.relationSelectInterface) {
			((RelationshipAdapter.relationSelectInterface) adapter.activity).onSelectRelation(adapter.selectedPosition, adapter.relations[adapter.selectedPosition]);
		}
	}
}
