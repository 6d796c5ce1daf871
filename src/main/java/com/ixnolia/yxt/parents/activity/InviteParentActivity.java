/*
 * Lets a parent choose a relationship and enter a phone number, typed or picked from contacts, for
 * an invitation SMS, and listens for the SMS send and delivery results. onCreate binds the views
 * and the send click listener, then registers two broadcast receivers whose actions match the two
 * PendingIntents built with them; onDestroy unregisters both. The chosen relation arrives through
 * onPickRelation from the bottom pop-up. The contact picker's result fills the phone field in
 * onActivityResult, and checkInput validates that field.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.common.BtmPopWindow;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.view.RelationShipPickView;
import com.ixnolia.yxt.parents.view.RelationShipPickView.relationPickInterface;

public class InviteParentActivity extends BaseActivity implements relationPickInterface {
	TextView relationText;
	EditText phoneEdit;
	String contactPhone;
	PendingIntent sendPendingIntent , deliveredPendingIntent;
	final String sendActionName = "SMS_SEND_ACTIOIN" ;  
    final String deliveredActionName = "SMS_DELIVERED_ACTION" ;
	/**
	 * Relationship code for the invite; it stays 1 until the user picks one in the pop-up.
	 */
	int relationType = 1;
	/**
	 * Each receiver is handed this activity; results broadcast before they are registered in
	 * ensureTopBar would not reach them.
	 */
	BroadcastReceiver sendReceiver = new SmsSendResultReceiver(this);
	BroadcastReceiver deliveredReceiver = new SmsDeliveredReceiver(this);

	/**
	 * Trims the phone field and rejects an empty value first, then one failing
	 * StringUtils.IsPhoneNumb; either failure shows a toast, focuses the field and returns false.
	 */
	final boolean checkInput() {
		String number = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(number)) {
			ToastUtils.show(this, R.string.phone_null_prompt);
			phoneEdit.requestFocus();
			return false;
		}
		if (!StringUtils.IsPhoneNumb(number)) {
			ToastUtils.show(this, R.string.phone_format_error_prompt);
			phoneEdit.requestFocus();
			return false;
		}
		return true;
	}

	private void ensureTopBar() {
		// Both use request code 0 and flags 0; the two different action strings keep the
		// PendingIntents apart, so each result reaches its own receiver.
		sendPendingIntent = PendingIntent.getBroadcast(this, 0,new Intent(sendActionName), 0);  
        deliveredPendingIntent = PendingIntent.getBroadcast(this, 0,new Intent(deliveredActionName), 0);  
  
        // Each receiver listens only for the action its PendingIntent carries; onDestroy
        // unregisters both.
        registerReceiver(sendReceiver, new IntentFilter(sendActionName));  
        registerReceiver(deliveredReceiver, new IntentFilter(deliveredActionName));  
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		try {
			// Any result other than RESULT_OK, such as a cancelled pick, leaves the field
			// untouched; requestCode is not checked, so every OK result is handled as a contact
			// pick.
			if (resultCode == Activity.RESULT_OK) {
				ContentResolver reContentResolverol = getContentResolver();
				Uri contactData = intent.getData();
				Cursor cursor = managedQuery(contactData, null, null, null, null);
				cursor.moveToFirst();
				// The contact row's _id is the key used to find that contact's phone rows below.
				String id = cursor.getString(cursor.getColumnIndex("_id"));
				Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);
				// A contact may have several numbers; each overwrites the field, so numbers A then
				// B leave B. Spaces are stripped, so "a b" becomes "ab".
				while (phone.moveToNext()) {
					contactPhone = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					contactPhone = contactPhone.replace(" ", "");
					phoneEdit.setText(contactPhone);
				}
			}
		} catch (Exception e) {
			// Any failure in the lookup, such as a null intent, is only logged, and the field
			// keeps whatever was set before.
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_invite);
		showTitle(getString(R.string.invite_title));
		relationText = (TextView) findViewById(R.id.invite_parent_relation_text);
		phoneEdit = (EditText) findViewById(R.id.invite_parent_phone_number_edit);
		findViewById(R.id.invite_parent_send_layout).setOnClickListener(new InviteSmsClickListener(this));
		// Runs after setContentView and sets up the SMS result receivers that onDestroy releases.
		ensureTopBar();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(sendReceiver);
		unregisterReceiver(deliveredReceiver);
		super.onDestroy();
	}

	public void onLayoutClick(View view) {
		switch (view.getId()) {
		case R.id.invite_parent_relation_layout: {
			// Builds the relationship picker, links it to the bottom pop-up and shows it anchored
			// on the bottom layout; the choice comes back through onPickRelation.
			RelationShipPickView v = new RelationShipPickView(this);
			BtmPopWindow p = new BtmPopWindow(v);
			v.SetBtmPopupWindow(p);
			p.Show(findViewById(R.id.invite_parent_relation_bottom_layout));
		}

			break;
		// Request code 0; the picked contact URI is handled in onActivityResult.
		case R.id.invite_parent_contacts_icon: {
			// 调用系统的联系人功能
			startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
		}
			break;
		}
	}

	@Override
	public void onPickRelation(int relationType, String name) {
		this.relationType = relationType;
		relationText.setText(name);

	}
}
