package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalbedor.common.BtmPopWindow;
import com.ixnolia.yxt.parents.R;

/**
 * 与宝贝关系的选择（七项），选中后回调宿主Activity并关闭弹窗
 */
public class RelationShipPickView extends LinearLayout {
	BtmPopWindow popWindow;

	public RelationShipPickView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.layout_relationship_view, this, true);
		findViewById(R.id.relation_pick_1).setOnClickListener(new RelationPick1ClickListener(this));
		findViewById(R.id.relation_pick_2).setOnClickListener(new RelationPick2ClickListener(this));
		findViewById(R.id.relation_pick_3).setOnClickListener(new RelationPick3ClickListener(this));
		findViewById(R.id.relation_pick_4).setOnClickListener(new RelationPick4ClickListener(this));
		findViewById(R.id.relation_pick_5).setOnClickListener(new RelationPick5ClickListener(this));
		findViewById(R.id.relation_pick_6).setOnClickListener(new RelationPick6ClickListener(this));
		findViewById(R.id.relation_pick_7).setOnClickListener(new RelationPick7ClickListener(this));
		findViewById(R.id.relation_pick_cancel).setOnClickListener(new RelationDismissClickListener(this));
	}

	public void SetBtmPopupWindow(BtmPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	public interface relationPickInterface {
		void onPickRelation(int relationType, String relation);
	}
}
