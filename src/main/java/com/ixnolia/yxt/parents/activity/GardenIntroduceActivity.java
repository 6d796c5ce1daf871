/*
 * Shows the kindergarten's three introduction sections, pairing each KinderShowView with a notice
 * type and a title by array index. LoadGardenInfoTask runs on a new thread behind a loading
 * dialog, and onInitViews then gives section i the i-th entry of gardenInfo. turnToEdit opens
 * ModifyKinderInfoActivity with that section's text, and any return from that screen reloads all
 * three sections.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.KinderInfo;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.view.KinderShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 幼儿园介绍: 基本资料、园所风采、园所特色三段(listKinderGardenInfo 按此顺序返回),各段可编辑
 */
public class GardenIntroduceActivity extends BaseActivity {

	private static final int REQUEST_EDIT = 1;

	/**
	 * Read by position in onInitViews, so entry i must belong to section i.
	 */
	List<KinderInfo> gardenInfo = new ArrayList<KinderInfo>();
	private KinderShowView[] sections;
	/**
	 * Kept in the same order as sections and titles, since all three arrays are read with one
	 * index.
	 */
	private final String[] noticeTypes = { ServerHelper.NoticeType.NOTICE_KINDER_BASEDATA,
			ServerHelper.NoticeType.NOTICE_KINDER_MIEN, ServerHelper.NoticeType.NOTICE_KINDER_FEATURE };
	private final int[] titles = { R.string.garden_base_data, R.string.garden_mien, R.string.garden_feature };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_garden_introduce);
		showTitle(getString(R.string.garden_introduce));
		sections = new KinderShowView[] { (KinderShowView) findViewById(R.id.garden_base_data),
				(KinderShowView) findViewById(R.id.garden_mien), (KinderShowView) findViewById(R.id.garden_feature) };
		for (int i = 0; i < sections.length; i++) {
			sections[i].setNoticeType(noticeTypes[i]);
		}
		loadGardenInfo();
	}

	private void loadGardenInfo() {
		ShowTimeOutLoading(getString(R.string.opt_going), 20, false, false);
		new Thread(new LoadGardenInfoTask(this, App.loginUser.getKinderId())).start();
	}

	@Override
	protected void onInitViews() {
		for (int i = 0; i < sections.length; i++) {
			// A short list leaves the later sections blank: with two entries, the third gets ""
			// and a null info.
			KinderInfo info = i < gardenInfo.size() ? gardenInfo.get(i) : null;
			sections[i].upDateData(getString(titles[i]), info == null ? "" : info.getContent(), true, info);
		}
	}

	/**
	 * 编辑一段介绍(noticeType 6/7/8)
	 */
	public void turnToEdit(String noticeType) {
		String content = "";
		for (int i = 0; i < sections.length; i++) {
			// An unknown type leaves the content empty.
			if (noticeTypes[i].equals(noticeType)) {
				content = sections[i].getContent();
			}
		}
		Intent intent = new Intent(this, ModifyKinderInfoActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("noticeType", noticeType);
		startActivityForResult(intent, REQUEST_EDIT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the result code, so a cancelled edit still refetches.
		if (requestCode == REQUEST_EDIT) {
			loadGardenInfo();
		}
	}
}
