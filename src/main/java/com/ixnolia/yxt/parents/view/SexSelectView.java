package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbedor.common.BtmPopWindow;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * 性别选择，选中后回调宿主Activity并关闭弹窗
 */
public class SexSelectView extends LinearLayout implements View.OnClickListener {
	BtmPopWindow popWindow;

	public SexSelectView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.layout_sex_select, this, true);
		findViewById(R.id.sex_select_male).setOnClickListener(this);
		findViewById(R.id.sex_select_female).setOnClickListener(this);
		findViewById(R.id.sex_select_cancel).setOnClickListener(this);
	}

	public void SetBtmPopupWindow(BtmPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.sex_select_cancel && getContext() instanceof sexSelectInterface) {
			((sexSelectInterface) getContext()).onSelectSex(v.getId() == R.id.sex_select_male
					? ServerHelper.SexType.MALE : ServerHelper.SexType.FEMALE);
		}
		if (popWindow != null) {
			popWindow.dismiss();
		}
	}

	public interface sexSelectInterface {
		void onSelectSex(int sex);
	}
}
