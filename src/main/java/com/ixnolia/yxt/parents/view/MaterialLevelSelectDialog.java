/*
 * Dialog that shows the given material levels in a grid, with a confirm button. The passed list
 * replaces the field's initial empty list and is handed to the grid's adapter; the confirm
 * listener receives this dialog and the context.
 */
package com.ixnolia.yxt.parents.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.GridView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.MaterialLevelSelevtAdapter;
import com.ixnolia.yxt.parents.entity.MaterialLevel;

import java.util.ArrayList;
import java.util.List;

public class MaterialLevelSelectDialog extends Dialog {
	
	List<MaterialLevel>levels=new ArrayList<MaterialLevel>();
	
	private GridView levelGrid;
	private MaterialLevelSelevtAdapter levelAdapter;
	
	private Button confirmButton;

	public MaterialLevelSelectDialog(Context context,List<MaterialLevel>levels){
		
		super(context,R.style.Dialog);
		
		this.setContentView(R.layout.material_level);
		
		// The field holds the caller's list object itself.
		this.levels=levels;
		
		confirmButton=(Button) findViewById(R.id.level_confirm_button);
		
		levelGrid = (GridView) findViewById(R.id.pic_grid);
		levelAdapter = new MaterialLevelSelevtAdapter(context);
		levelGrid.setAdapter(levelAdapter);
		levelAdapter.setDataList(levels);
		levelAdapter.notifyDataSetChanged();
		
		confirmButton.setOnClickListener(new MaterialLevelConfirmListener(this,context));
		
		this.setCancelable(true);
		// Back dismisses the dialog, but a tap outside it does not.
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Reports the chosen level by its school year id.
	 */
	public interface levelSelectInterface{
			public void onSelectLevel(int schoolYearId);
		}
}
