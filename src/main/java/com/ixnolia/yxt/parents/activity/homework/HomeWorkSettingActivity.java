/*
 * Lets the parent choose a grade and a set of usual subjects, both kept in SpHelper. On entry it
 * records the saved values and loads grades on a background thread. The grade row opens a
 * selection dialog that calls back onSelectLevel, and the subject row opens SubjectSelectActivity.
 * On leaving it asks for confirmation when either value is empty; otherwise it broadcasts a course
 * refresh if either value differs from the one recorded on entry.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.DialogUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.MaterialLevel;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.view.MaterialLevelSelectDialog;
import com.ixnolia.yxt.parents.view.MaterialLevelSelectDialog.levelSelectInterface;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSettingActivity extends BaseActivity implements
		levelSelectInterface {

	/**
	 * While this list is empty, the grade row reloads grades instead of opening the dialog.
	 */
	List<MaterialLevel> levels = new ArrayList<MaterialLevel>();

	TextView levelText, subjectText;

	private String savedLevel, savedSubject;

	/**
	 * 用于显示选择课程年级的对话框
	 */
	private final String levelSelectCommand = "CMD_SHOW_LEVEL_SELECT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_homework_setting);

		showTitle("课程设置");

		/**
		 * 当进入课程设置页面时，保存课程信息，如果离开的时候，不一样，就刷新课程
		 */
		savedLevel = SpHelper.getInstance().getMaterialLevel();
		savedSubject = SpHelper.getInstance().getCommentSubject();

		levelText = (TextView) findViewById(R.id.level_text);
		subjectText = (TextView) findViewById(R.id.subject_text);

		findViewById(R.id.level).setOnClickListener(new HomeWorkLevelClickListener(this));
		findViewById(R.id.subject).setOnClickListener(new HomeWorkSubjectClickListener(this));

		/**
		 * 加载年级信息
		 */
		loadLevels(false);

	}
	
	/**
	 * Compares the values recorded in onCreate with the current ones. For example, a saved grade
	 * "3" and a current grade "4" give true, and so does any change in the subject string.
	 */
	final boolean isSettingChanged(){
		return !savedLevel.equals(SpHelper
				.getInstance().getMaterialLevel()) || !savedSubject.equals(SpHelper.getInstance().getCommentSubject());
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == levelSelectCommand.hashCode()) {

			/**
			 * 如果当前年级显示为空，就读取加载的年级数据选中已保存的年级
			 */
			if ("".equals(levelText.getText())) {

				for (int i = 0; i < levels.size(); i++) {
					if (SpHelper.getInstance().getMaterialLevel()
							.equals(levels.get(i).getId())) {

						levelText.setText(levels.get(i).getName());
						levels.get(i).setSelected(true);

						break;
					}
				}
			}

			// Only a Boolean true in msg.obj opens the dialog. Anything else, including null, just
			// updates the text.
			if (msg.obj != null && msg.obj instanceof Boolean
					&& (Boolean) msg.obj) {
				/**
				 * 如果要求显示对话框，就显示年级选择对话框让用户选择
				 */
				new MaterialLevelSelectDialog(HomeWorkSettingActivity.this,
						levels).show();
			}
		}
		super.handleMessage(msg);
	}

	@Override
	public void onBackPressed() {
		// An empty grade or an empty subject string needs confirmation before leaving. The dialog
		// buttons are handled by HomeWorkSettingExitListener.
		if ("".equals(SpHelper.getInstance().getMaterialLevel())
				|| "".equals(SpHelper.getInstance().getCommentSubject())) {
			AlertDialog dialog = DialogUtils
					.builderSimpleDialog(HomeWorkSettingActivity.this, "系统提醒",
							"设置信息不完整,确定保存并退出?", new HomeWorkSettingExitListener(this),
							new String[] { "确定", "取消" });
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else {
			
			if(isSettingChanged()){
				BroadCastHelper.getInstance().refreshCourse();
			}
			
			super.onBackPressed();
		}
	}
	
	/**
	 * Closes the screen through the base implementation and skips the completeness check in
	 * onBackPressed.
	 */
	void superOnBackPressed(){
		super.onBackPressed();
	}

	/**
	 * 通过网络加载年级信息
	 */
	void loadLevels(boolean showLevelSelectDialog) {
		ShowTimeOutLoading(getString(R.string.message_net_loading), 20, false,
				false);
		new Thread(new MaterialLevelLoadTask(
				HomeWorkSettingActivity.this, showLevelSelectDialog)).start();
	}

	@Override
	public void onSelectLevel(int position) {
		// position indexes levels, so it must come from a dialog built on this same list. Only the
		// grade id is stored.
		levelText.setText(levels.get(position).getName());
		SpHelper.getInstance().saveMaterialLevel(levels.get(position).getId());
	}

}
