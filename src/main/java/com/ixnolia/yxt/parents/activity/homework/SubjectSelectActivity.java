/*
 * Shows all subjects as a checkable list with an extra "all" row, and stores the checked ids as a
 * comma-separated string in SpHelper. Subjects load on a background thread. When the show-subject
 * handler code arrives, the saved ids mark the matching subjects and decide whether the "all" box
 * is ticked. The adapter reports changes through onAllSubjectSelect and onSubjectUnSelect, and the
 * back key saves the selection.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.os.Bundle;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.SubjectSelectAdapter;
import com.ixnolia.yxt.parents.adapter.SubjectSelectAdapter.subjectSelectInterface;
import com.ixnolia.yxt.parents.entity.Subject;
import com.ixnolia.yxt.parents.helper.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectSelectActivity extends BaseActivity implements
		subjectSelectInterface {

	ListView listView;

	RelativeLayout allRow;

	CheckBox allCheckBox;

	SubjectSelectAdapter adapter;

	List<Subject> subjects = new ArrayList<Subject>();

	boolean allSelected = false;

	/**
	 * Stays false until the list has been shown. Until then, leaving the screen saves nothing, so
	 * an unfinished load does not overwrite the saved subjects with an empty string.
	 */
	boolean subjectsShown = false;

	final String showSubjectCommand = "CMD_SHOW_SUBJECT_SELECT";

	CompoundButton.OnCheckedChangeListener checkListener = new SubjectCheckChangeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_subject_select);

		showTitle("常用学科");
		setLeftClickListener(new SubjectSelectBackListener(this));

		allCheckBox = (CheckBox) findViewById(R.id.all_checkbox);
		allCheckBox.setOnCheckedChangeListener(checkListener);

		allRow = (RelativeLayout) findViewById(R.id.all_row);

		allRow.setOnClickListener(new SubjectSelectRowClickListener(this));

		listView = (ListView) findViewById(R.id.listview);

		adapter = new SubjectSelectAdapter(this);
		listView.setAdapter(adapter);

		loadSubjects();

	}

	private void loadSubjects() {
		ShowTimeOutLoading(getString(R.string.message_net_loading), 20, false,
				false);
		new Thread(new SubjectLoadTask(SubjectSelectActivity.this)).start();
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == showSubjectCommand.hashCode()) {
			try {

				String str = SpHelper.getInstance().getCommentSubject();

				if (!"".equals(str)) {
					// For example, a saved string "2,5" gives the ids {"2","5"} and marks those
					// two subjects.
					final String[] ids = str.split(",");

					for (int i = 0; i < subjects.size(); i++) {
						for (int k = 0; k < ids.length; k++) {
							if (subjects.get(i).getId().equals(ids[k])) {
								subjects.get(i).setSelected(true);
								break;
							}
						}
					}

					// The result is true only when the loop reaches the last index without meeting
					// an unselected subject. An empty list leaves it false.
					allSelected = false;

					for (int i = 0; i < subjects.size(); i++) {
						if (!subjects.get(i).isSelected()) {
							allSelected = false;
							break;
						} else if (i == subjects.size() - 1) {
							allSelected = true;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.setDataList(subjects);
			adapter.notifyDataSetChanged();
			subjectsShown = true;

			if (allSelected) {
				// The listener is detached while the box is ticked here, so this change made in
				// code does not reach SubjectCheckChangeListener and is not handled as a user tap.
				allCheckBox.setOnCheckedChangeListener(null);
				allCheckBox.setChecked(true);
				allCheckBox.setOnCheckedChangeListener(checkListener);
			}
		}
		super.handleMessage(msg);
	}

	@Override
	public void onAllSubjectSelect() {
		allCheckBox.setOnCheckedChangeListener(null);
		allCheckBox.setChecked(true);
		allCheckBox.setOnCheckedChangeListener(checkListener);
	}

	@Override
	public void onSubjectUnSelect() {
		allCheckBox.setOnCheckedChangeListener(null);
		allCheckBox.setChecked(false);
		allCheckBox.setOnCheckedChangeListener(checkListener);
	}
	
	@Override
	public void onBackPressed() {
		String str = "";
		// For example, selected ids 2 and 5 build "2,5,", and the trailing comma is cut off below.
		// With nothing selected the result is "".
		for(int i=0;i<subjects.size();i++){
			if(subjects.get(i).isSelected()){
				str += subjects.get(i).getId() + ",";
			}
		}
		
		// This strips the trailing comma that each appended id brings with it.
		if(str.length() >= 2){
			str = str.substring(0,str.length()-1);
		}
		
		if (subjectsShown) {
			SpHelper.getInstance().saveCommentSubject(str);
		}
		
		super.onBackPressed();
	}

}
