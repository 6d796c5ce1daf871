/*
 * Screen for entering a new baby's name, birthday, sex and avatar. Picks are written straight into
 * the shared Statics.addBaby and Statics.babyImgFile rather than into fields of the activity. The
 * top-bar right button is handed to BabyDataTopBarRightClick. Each onCreate resets those shared
 * values so choices from an earlier visit do not carry over.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.base.BaseGetImageFragment;
import com.dalbedor.base.BaseGetImageFragment.GetImgInterface;
import com.dalbedor.common.BtmPopWindow;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.makeramen.RoundedImageView;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.view.PopupDatePickView;
import com.ixnolia.yxt.parents.view.PopupDatePickView.datePickInterface;
import com.ixnolia.yxt.parents.view.SexSelectView;
import com.ixnolia.yxt.parents.view.SexSelectView.sexSelectInterface;

import java.io.File;

public class BabyDataActivity extends BaseActivity implements GetImgInterface,
		datePickInterface, sexSelectInterface {
	EditText nameEdit;
	TextView birthText;
	TextView sexText;
	RoundedImageView avatarView;
	@SuppressWarnings("unused")
	LayoutInflater inflater = null;

	/**
	 * Validates the trimmed name. An empty name fails, and so does any length outside 2 to 15: one
	 * character is rejected, while two to fifteen pass. On failure a toast is shown and focus
	 * returns to the name field.
	 */
	final boolean checkInput() {
		boolean valid = false;
		String name = nameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			ToastUtils.show(this, R.string.UI_BabyDataActivity_Error_EmptyName);
			nameEdit.requestFocus();
		} else if (name.length() < 2 || name.length() > 15) {
			ToastUtils.show(this, "名称长度有误:2-15位");
			nameEdit.requestFocus();
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babydata);
		showTitle(getString(R.string.UI_BabyDataActivity_Title));
		showRightText(getString(R.string.UI_BabyDataActivity_RightText));
		setRightClickListener(new BabyDataTopBarRightClick(this));
		inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		nameEdit = (EditText) findViewById(R.id.et_baby_name);
		birthText = (TextView) findViewById(R.id.tv_birthday_content);
		sexText = (TextView) findViewById(R.id.tv_gender_content);
		avatarView = (RoundedImageView) findViewById(R.id.riv_babydata_avatar);
		// The birthday starts as whatever the layout shows and sex starts as 2, so an untouched
		// form still has values.
		Statics.addBaby.setBornDate(birthText.getText().toString());
		Statics.addBaby.setSex(2);
		// Clears any image picked on an earlier visit.
		Statics.babyImgFile = null;
	}

	@Override
	public void onDatePick(String strdate) {
		Statics.addBaby.setBornDate(strdate);
		birthText.setText(strdate);
	}

	@Override
	public void onGetDefaultImg() {

	}

	@Override
	public void onGetImg(File file) {
		// A null file leaves the current avatar unchanged.
		if (file != null) {
			Statics.babyImgFile = file;
			avatarView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}

	public void onLayoutClick(View v) {
		// Routes taps by view id. Birthday opens a date popup tied to birthText, the avatar opens
		// the image picker, and gender opens a sex selector in a bottom popup; other ids are
		// ignored.
		switch (v.getId()) {
		case R.id.rl_birthday:
			PopupDatePickView datepickView = new PopupDatePickView(this,
					birthText);
			datepickView.show(findViewById(R.id.layout_baby_data));
			break;

		case R.id.riv_babydata_avatar:
			BaseGetImageFragment.show(this, true);
			break;

		case R.id.rl_gender:
			SexSelectView sexView = new SexSelectView(this);
			BtmPopWindow sexSelectPopupWindow = new BtmPopWindow(sexView);
			sexView.SetBtmPopupWindow(sexSelectPopupWindow);
			sexSelectPopupWindow.Show(findViewById(R.id.layout_baby_data));
			break;
		}
	}

	@Override
	public void onSelectSex(int intsex) {
		// Statics.addBaby is updated first so that getSexString reflects the new value.
		Statics.addBaby.setSex(intsex);
		sexText.setText(Statics.addBaby.getSexString());
	}
}
