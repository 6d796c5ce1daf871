/*
 * Exercises the personal centre screens against a newly registered parent: changing the password,
 * phone, name and avatar, inviting another parent by SMS, and logging out. Each test launches
 * PersonalInfoActivity or a screen it starts and acts through typed text and clicks. It then
 * checks the server's users row, App.loginUser and the login saved by SpHelper. The invite message
 * is read back from Robolectric's SmsManager shadow. Logout is confirmed by the server refusing
 * getUserInfo afterwards.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

/** The personal centre: password, phone, name, avatar, inviting a parent, logging out. */
public class PersonalInfoTest extends AccountTestBase {

	@Test
	public void changePassword() {
		String phone = newParent();
		PersonalInfoActivity p = launch(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
		click(p, R.id.personal_pwd_layout);
		ModifyPwdActivity m = launch(ModifyPwdActivity.class, nextStarted(p));
		type(m, R.id.modify_pwd_old_edit, PASSWORD);
		// The old and new passwords are the same here to hit the rule that they must differ; next
		// comes a mismatched confirmation, then a valid change.
		type(m, R.id.modify_pwd_new_edit, PASSWORD);
		type(m, R.id.modify_pwd_confirm_edit, PASSWORD);
		clickRight(m);
		// Each of these messages is asserted right after the click, with no looper run.
		assertEquals("新密码不能与旧密码相同", toast());
		type(m, R.id.modify_pwd_new_edit, "222333");
		clickRight(m);
		assertEquals("两次输入的新密码不一致", toast());
		type(m, R.id.modify_pwd_confirm_edit, "222333");
		clickRight(m);
		idleUntil(m::isFinishing);
		assertEquals("222333", row("users", "phoneNum", phone).get("userPassword").getAsString());
		// The saved login must follow the change, because the automatic login reads its password
		// from there.
		assertEquals("222333", SpHelper.getInstance().GetUserLoginInfo().getPassword());
	}

	@Test
	public void changePhoneByCode() {
		newParent();
		String newPhone = freshPhone();
		// the main screen refreshes the user first; the password kept at login must survive it
		Object before = App.loginUser;
		// setup runs create, start and resume; after bindTopBarCallbacks the test waits until
		// loginUser has been replaced by the refreshed user.
		Robolectric.buildActivity(MainActivity.class).setup().get().bindTopBarCallbacks();
		idleUntil(() -> App.loginUser != before);
		PersonalInfoActivity p = launch(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
		click(p, R.id.personal_phone_layout);
		ModifyPhoneActivity m = launch(ModifyPhoneActivity.class, nextStarted(p));
		type(m, R.id.modify_phone_edit, newPhone);
		click(m, R.id.modify_phone_submit);
		Intent toCaptcha = waitNext(m);
		FillInCaptchaActivity cap = launch(FillInCaptchaActivity.class, toCaptcha);
		type(cap, R.id.captcha_input, server.smsCode(newPhone));
		click(cap, R.id.captcha_submit);
		idleUntil(cap::isFinishing);
		// The code screen is expected to return 256 once the code is accepted, and delivering that
		// result to the phone screen makes it finish.
		assertEquals(256, shadowOf(cap).getResultCode());
		shadowOf(m).receiveResult(toCaptcha, 256, null);
		assertTrue(m.isFinishing());
		assertNotNull(row("users", "phoneNum", newPhone));
		assertEquals(newPhone, App.loginUser.getPhoneNum() + "");
		assertEquals(newPhone, SpHelper.getInstance().GetUserLoginInfo().getPhoneNum() + "");
		// The password is still the registered one, even though the refreshed user object came
		// from the server.
		assertEquals(PASSWORD, SpHelper.getInstance().GetUserLoginInfo().getPassword());
	}

	@Test
	public void changeName() {
		String phone = newParent();
		// A controller is kept instead of a plain launch so that the screen can later be paused
		// and resumed to reload the name.
		ActivityController<PersonalInfoActivity> c = Robolectric.buildActivity(PersonalInfoActivity.class,
				intent(PersonalInfoActivity.class)).setup();
		click(c.get(), R.id.personal_name_layout);
		NameEditActivity n = launch(NameEditActivity.class, nextStarted(c.get()));
		assertEquals("新家长", ((TextView) n.findViewById(R.id.name_edit)).getText().toString());
		click(n, R.id.name_edit_clear);
		type(n, R.id.name_edit, "陈妈妈");
		clickRight(n);
		idleUntil(n::isFinishing);
		assertEquals("陈妈妈", row("users", "phoneNum", phone).get("userName").getAsString());
		// Pausing and resuming is expected to refresh the shown name from the updated user.
		c.pause().resume();
		assertEquals("陈妈妈", ((TextView) c.get().findViewById(R.id.personal_name_text)).getText().toString());
	}

	@Test
	public void changeAvatar() throws Exception {
		newParent();
		PersonalInfoActivity p = launch(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
		p.onGetImg(picture());
		// The upload finishes on the looper, so the loop waits until loginUser's icon points at
		// the new object path.
		idleUntil(() -> App.loginUser.getIcon().contains(App.loginUser.getUserId() + "/icon.jpg"));
		assertNotNull(server.object("xionghaizi-img/" + App.loginUser.getUserId() + "/icon.jpg"));
		// The server row still holds the registered icon value, while the uploaded file sits in
		// storage under the user id.
		assertEquals("icon", row("users", "userId", App.loginUser.getUserId()).get("icon").getAsString());
	}

	@Test
	public void inviteParentBySms() {
		newParent();
		String phone = freshPhone();
		InviteParentActivity a = launch(InviteParentActivity.class, intent(InviteParentActivity.class));
		click(a, R.id.invite_parent_relation_layout);
		// relation_pick_2 should set the relation shown in the text checked next, and relation
		// number 2 in the invite code.
		clickInPopup(R.id.relation_pick_2);
		assertEquals("妈妈", ((TextView) a.findViewById(R.id.invite_parent_relation_text)).getText().toString());
		type(a, R.id.invite_parent_phone_number_edit, phone);
		click(a, R.id.invite_parent_send_layout);
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals(phone, sms.getDestinationAddress());
		long babyId = App.loginUser.getBabyList().get(0).getBabyId();
		// The invite code is the tail of the message, built from the invited phone, relation 2 and
		// the inviter's first baby.
		assertTrue(sms.getText().endsWith(Statics.encodeInviteCode(Long.parseLong(phone), 2, babyId)));
		// the sent/delivered reports come back as broadcasts to the screen's receivers
		assertTrue(shadowOf(sms.getSentIntent()).isBroadcast());
		assertEquals("短信已发送", toast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void logout() {
		newParent();
		PersonalInfoActivity p = launch(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
		click(p, R.id.personal_logout);
		Intent login = waitNext(p);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// CLEAR_TASK is checked as a bit, since other flags may be set as well.
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertTrue(SpHelper.getInstance().IsFristLogin());
		// Status 0 from getUserInfo shows that the server session ended too, not only the local
		// login.
		assertEquals(0, ServerHelper.getInstance().getUserInfo().getStatus());
	}
}
