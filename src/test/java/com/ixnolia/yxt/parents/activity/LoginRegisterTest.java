/*
 * Drives the login, registration and password-reset screens the way a user would, by typing into
 * fields and clicking. The test follows each screen to the next through the intent that screen
 * starts. Registration goes through RegisterActivity, FillInCaptchaActivity and
 * ParentsDataActivity. After that it takes one of two paths: RelationshipActivity,
 * BabyDataActivity and JoinClassActivity, or, with an invite code, straight to LoginActivity. The
 * SMS code is read from the test server and the stored rows are checked afterwards. The returned
 * login intent is then launched to prove that the new account is signed in unaided.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.helper.SpHelper;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Login, registration and the forgotten password. */
public class LoginRegisterTest extends AccountTestBase {

	@Test
	public void loginRejectsWrongPasswordThenOpensMain() {
		LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
		type(a, R.id.lg_phone_edit, PHONE);
		type(a, R.id.lg_password_edit, "wrong1");
		click(a, R.id.lg_layout);
		// The server's answer arrives through the looper, so waitToast runs the looper until the
		// error appears.
		waitToast("手机号或密码错误");
		// A refused login must not start any screen.
		assertNull(nextStarted(a));

		// a space typed after the number is not sent
		type(a, R.id.lg_phone_edit, PHONE + " ");
		type(a, R.id.lg_password_edit, PASSWORD);
		click(a, R.id.lg_layout);
		assertEquals(MainActivity.class.getName(), waitNext(a).getComponent().getClassName());
		assertEquals("李妈妈", App.loginUser.getUserName());
		// The saved phone is a number, so concatenating an empty string turns it into text before
		// the comparison.
		assertEquals(PHONE, SpHelper.getInstance().GetUserLoginInfo().getPhoneNum() + "");
	}

	@Test
	public void loginChecksInputBeforeCalling() {
		LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
		click(a, R.id.lg_layout);
		// None of these three checks runs the looper, so each message must be raised on the click
		// itself, in order: empty phone, bad format, empty password.
		assertEquals("请输入手机号", toast());
		type(a, R.id.lg_phone_edit, "12345");
		click(a, R.id.lg_layout);
		assertEquals("手机号格式有误", toast());
		type(a, R.id.lg_phone_edit, PHONE);
		click(a, R.id.lg_layout);
		assertEquals("请输入密码", toast());
	}

	@Test
	public void savedAccountLogsInAutomatically() {
		// A remembered phone and password should make the login screen sign in as soon as it
		// launches, with no click.
		SpHelper.getInstance().SaveUserLoginInfo(Long.parseLong(PHONE), PASSWORD);
		LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
		assertEquals(MainActivity.class.getName(), waitNext(a).getComponent().getClassName());
		assertEquals(PHONE, App.loginUser.getPhoneNum() + "");
	}

	@Test
	public void registerParentWithBabyAndClassCode() throws Exception {
		String phone = freshPhone();
		RegisterActivity reg = launch(RegisterActivity.class, intent(RegisterActivity.class));
		type(reg, R.id.register_phone_edit, phone);
		click(reg, R.id.register_get_captcha);
		FillInCaptchaActivity cap = launch(FillInCaptchaActivity.class, waitNext(reg));
		// A made-up code is refused first, and then the same screen accepts the real code.
		type(cap, R.id.captcha_input, "x");
		click(cap, R.id.captcha_submit);
		waitToast("验证码错误");
		type(cap, R.id.captcha_input, server.smsCode(phone));
		click(cap, R.id.captcha_submit);

		ParentsDataActivity pd = launch(ParentsDataActivity.class, waitNext(cap));
		pd.onGetImg(picture());
		type(pd, R.id.parents_data_nickname_edit, "王爸爸");
		type(pd, R.id.parents_data_password_edit, "654321");
		clickRight(pd);

		RelationshipActivity rel = launch(RelationshipActivity.class, nextStarted(pd));
		// The relation list fills in later, so the looper runs until the list has at least two
		// rows; row 1 is then clicked, and that is the relationship checked at the end.
		idleUntil(() -> ((ListView) rel.findViewById(R.id.relationship_list)).getChildCount() > 1);
		((ListView) rel.findViewById(R.id.relationship_list)).getChildAt(1).performClick();
		clickRight(rel);

		BabyDataActivity bd = launch(BabyDataActivity.class, nextStarted(rel));
		bd.onGetImg(picture());
		type(bd, R.id.et_baby_name, "王小明");
		click(bd, R.id.rl_birthday);
		// Confirming the date picker without changing it keeps today's date, which is why bornDate
		// is compared with today.
		clickInPopup(R.id.date_pick_confirm);
		click(bd, R.id.rl_gender);
		clickInPopup(R.id.sex_select_female);
		assertEquals("女", ((TextView) bd.findViewById(R.id.tv_gender_content)).getText().toString());
		clickRight(bd);

		JoinClassActivity jc = launch(JoinClassActivity.class, nextStarted(bd));
		type(jc, R.id.jc_code_edit, "100001");
		click(jc, R.id.jc_submit_text);
		Intent login = waitNext(jc);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		JsonObject user = row("users", "phoneNum", phone);
		assertEquals("王爸爸", user.get("userName").getAsString());
		String userId = user.get("userId").getAsString();
		JsonObject baby = row("babies", "parentId", userId);
		assertEquals("王小明", baby.get("babyName").getAsString());
		assertEquals("妈妈", baby.get("relationship").getAsString());
		// The female option again is expected to map to sex 3.
		assertEquals(3, baby.get("sex").getAsInt());
		// Class code 100001 is expected to map to class 101.
		assertEquals(101, baby.get("classId").getAsInt());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), baby.get("bornDate").getAsString());
		// The parent's avatar goes under the user id, and the baby's goes under babyicon and the
		// baby id.
		assertNotNull(server.object("sample-img/" + userId + "/icon.jpg"));
		assertNotNull(server.object("sample-img/babyicon/" + baby.get("babyId").getAsString() + "/icon.jpg"));

		// the login page signs the new account in by itself
		LoginActivity l = launch(LoginActivity.class, login);
		assertEquals(MainActivity.class.getName(), waitNext(l).getComponent().getClassName());
		assertEquals(phone, App.loginUser.getPhoneNum() + "");
	}

	@Test
	public void registerWithInviteCodeSkipsBabySteps() {
		String phone = freshPhone();
		RegisterActivity reg = launch(RegisterActivity.class, intent(RegisterActivity.class));
		type(reg, R.id.register_phone_edit, phone);
		click(reg, R.id.register_get_captcha);
		FillInCaptchaActivity cap = launch(FillInCaptchaActivity.class, waitNext(reg));
		type(cap, R.id.captcha_input, server.smsCode(phone));
		click(cap, R.id.captcha_submit);
		ParentsDataActivity pd = launch(ParentsDataActivity.class, waitNext(cap));
		type(pd, R.id.parents_data_nickname_edit, "赵妈妈");
		type(pd, R.id.parents_data_password_edit, "654321");
		type(pd, R.id.parents_data_invite_edit, "12345");
		clickRight(pd);
		// The five-digit code is refused at once, with no looper run; the next two codes are built
		// with Statics.encodeInviteCode from a phone, a relation number and a baby id.
		assertEquals("邀请码有误", toast());
		// a code sent to another phone is refused; the one 邀请家人 sent to this phone (爷爷 of 李小宝) is taken
		type(pd, R.id.parents_data_invite_edit, Statics.encodeInviteCode(Long.parseLong(PHONE), 3, 1));
		clickRight(pd);
		// This code is well formed but was made for another phone, so the refusal comes back from
		// the server through the looper.
		waitToast("邀请码无效");
		type(pd, R.id.parents_data_invite_edit, Statics.encodeInviteCode(Long.parseLong(phone), 3, 1));
		clickRight(pd);
		// With a valid invite the screen goes straight to login and skips the baby steps.
		Intent login = waitNext(pd);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		JsonObject user = row("users", "phoneNum", phone);
		assertEquals("赵妈妈", user.get("userName").getAsString());
		// The password is expected in the server row exactly as it was typed.
		assertEquals("654321", user.get("userPassword").getAsString());
		assertEquals(phone, SpHelper.getInstance().GetUserLoginInfo().getPhoneNum() + "");
		launch(LoginActivity.class, login);
		// loginUser is replaced once the automatic login finishes, so the loop waits until its
		// phone matches the new account.
		idleUntil(() -> phone.equals(App.loginUser.getPhoneNum() + ""));
		Baby baby = App.loginUser.getBabyList().get(0);
		assertEquals("李小宝", baby.getBabyName());
		assertEquals("爷爷", baby.getRelationShip());
		assertEquals("小一班", baby.getClassName());
	}

	@Test
	public void knownPhoneCannotRegister() {
		RegisterActivity reg = launch(RegisterActivity.class, intent(RegisterActivity.class));
		type(reg, R.id.register_phone_edit, PHONE);
		click(reg, R.id.register_get_captcha);
		waitToast("该手机号已注册");
		// A phone that is already registered is refused before the code screen opens.
		assertNull(nextStarted(reg));
	}

	@Test
	public void forgottenPasswordIsResetByCode() {
		String phone = newParent();
		LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
		type(login, R.id.lg_phone_edit, phone);
		click(login, R.id.lg_forget_pwd_text);
		ForgetPwdActivity f = launch(ForgetPwdActivity.class, nextStarted(login));
		// The phone was typed only on the login screen, so the reset screen is expected to receive
		// it from there.
		click(f, R.id.forget_pwd_send);
		SetPwdByCaptchaActivity s = launch(SetPwdByCaptchaActivity.class, waitNext(f));
		type(s, R.id.setpwd_captcha_edit, server.smsCode(phone));
		type(s, R.id.setpwd_password_edit, "abc123");
		click(s, R.id.setpwd_submit);
		idleUntil(s::isFinishing);
		assertEquals("abc123", row("users", "phoneNum", phone).get("userPassword").getAsString());
		// Only part of the toast text is checked.
		assertTrue(toast().contains("密码已重置"));
	}
}
