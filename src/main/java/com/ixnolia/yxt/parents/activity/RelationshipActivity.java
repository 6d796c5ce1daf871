/*
 * Lets the user pick their relationship to the baby from RelationshipAdapter's list and keeps the
 * choice in selectedRelation. The title-bar next step is handled by BabyAddClickListener.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.RelationshipAdapter;
import com.ixnolia.yxt.parents.adapter.RelationshipAdapter.relationSelectInterface;

/**
 * 选择与宝贝的关系，下一步填写宝贝资料
 */
public class RelationshipActivity extends BaseActivity implements relationSelectInterface {
	String selectedRelation;

	@Override
	public void onSelectRelation(int position, String relation) {
		selectedRelation = relation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_relationship);
		showTitle(getString(R.string.select_relationship_with_baby));
		showRightText(getString(R.string.next_step));
		setRightClickListener(new BabyAddClickListener(this));
		// The adapter must hold at least one String item, because item 0 is read and cast before
		// the list is shown.
		RelationshipAdapter adapter = new RelationshipAdapter(this);
		// 列表默认选中第一项
		selectedRelation = (String) adapter.getItem(0);
		((ListView) findViewById(R.id.relationship_list)).setAdapter(adapter);
	}
}
