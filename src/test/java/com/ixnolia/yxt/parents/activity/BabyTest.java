/*
 * Walks the baby screens. Each test starts from a new parent registered with one baby in class
 * 100001 and logged in. The test launches each next screen by hand from the intent that the
 * current screen started, and passes results back with receiveResult, because Robolectric only
 * records started activities and does not run them. Every change is checked in the server's rows
 * and, where the app keeps it, in App.loginUser.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.helper.SpHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing a baby, leaving a class, unbinding, adding a baby and joining a class. */
public class BabyTest extends AccountTestBase {

	/**
	 * The baby under test is the first of the logged-in user's babies; the test that adds a second
	 * baby reads index 1 instead.
	 */
	private static Baby baby() {
		return App.loginUser.getBabyList().get(0);
	}

	private static BabyDataEditActivity edit() {
		return launch(BabyDataEditActivity.class, intent(BabyDataEditActivity.class).putExtra("baby", baby()));
	}

	/**
	 * Presses one button of the most recent alert dialog; which is a DialogInterface button
	 * constant.
	 */
	private static void answer(int which) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(which).performClick();
	}

	@Test
	public void editBabyNameSexAndAvatar() throws Exception {
		newParent();
		long babyId = baby().getBabyId();
		BabyDataEditActivity e = edit();
		click(e, R.id.rl_gender);
		clickInPopup(R.id.sex_select_female);
		click(e, R.id.rl_name);
		// The intent is kept so the name screen's result can be delivered back to the edit screen
		// as the reply to this very request.
		Intent toName = nextStarted(e);
		NameEditActivity n = launch(NameEditActivity.class, toName);
		type(n, R.id.name_edit, "大宝");
		clickRight(n);
		// 256 is the result code the name screen is expected to set on confirm, and it is the code
		// handed back to the edit screen.
		assertEquals(256, shadowOf(n).getResultCode());
		shadowOf(e).receiveResult(toName, 256, shadowOf(n).getResultIntent());
		// Hands a generated 8x8 JPEG to the screen as the picked image, which skips the picker.
		e.onGetImg(picture());
		click(e, R.id.topbar_left);
		// Leaving with unsaved changes raises a dialog, and its positive button saves the changes
		// and closes the screen.
		answer(DialogInterface.BUTTON_POSITIVE);
		idleUntil(e::isFinishing);
		assertEquals(256, shadowOf(e).getResultCode());
		JsonObject b = row("babies", "babyId", babyId);
		assertEquals("大宝", b.get("babyName").getAsString());
		// Choosing the female option is expected to store sex 3.
		assertEquals(3, b.get("sex").getAsInt());
		// The baby's avatar is stored under the babyicon folder, keyed by the baby id.
		assertNotNull(server.object("xionghaizi-img/babyicon/" + babyId + "/icon.jpg"));
	}

	@Test
	public void leaveClassThenLogInAgain() {
		newParent();
		long babyId = baby().getBabyId();
		BabyDataEditActivity e = edit();
		click(e, R.id.btn_bbm_save);
		// For leaving a class it is the dialog's negative button that confirms.
		answer(DialogInterface.BUTTON_NEGATIVE);
		Intent login = waitNext(e);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// Leaving a class sets classId to 0 instead of deleting the baby, and the saved login is
		// cleared so the next start asks for one again.
		assertEquals(0, row("babies", "babyId", babyId).get("classId").getAsInt());
		assertTrue(SpHelper.getInstance().IsFristLogin());
	}

	@Test
	public void unbindBaby() {
		String phone = newParent();
		long babyId = baby().getBabyId();
		BabyDataEditActivity e = edit();
		click(e, R.id.btn_bbm_delete);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(LoginActivity.class.getName(), waitNext(e).getComponent().getClassName());
		// Unbinding removes the baby's row entirely.
		assertNull(row("babies", "babyId", babyId));

		// with no baby left, the home grid's attendance and the message tab's course row ask for one
		loginAs(phone, PASSWORD);
		MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// The item view, its position and its id all have to be passed; position 4 is the grid
		// item checked here.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		assertEquals("请先添加一个宝贝", toast());
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("message");
		// The message tab builds its views later, so the looper runs until the course row exists.
		idleUntil(() -> main.findViewById(R.id.message_course_layout) != null);
		// Clearing the toasts first makes sure the message asserted next comes from this click and
		// not from the grid's.
		ShadowToast.reset();
		click(main, R.id.message_course_layout);
		assertEquals("请先添加一个宝贝", toast());
	}

	@Test
	public void addBabyWithClassCode() {
		String phone = newParent();
		SpHelper.getInstance().SaveUserLoginInfo(Long.parseLong(phone), PASSWORD);
		RelationshipActivity rel = launch(RelationshipActivity.class, intent(RelationshipActivity.class));
		clickRight(rel);
		BabyDataActivity bd = launch(BabyDataActivity.class, nextStarted(rel));
		type(bd, R.id.et_baby_name, "二宝");
		clickRight(bd);
		JoinClassActivity jc = launch(JoinClassActivity.class, nextStarted(bd));
		// Code 100002 is expected to belong to class 102.
		type(jc, R.id.jc_code_edit, "100002");
		click(jc, R.id.jc_submit_text);
		assertEquals(MainActivity.class.getName(), waitNext(jc).getComponent().getClassName());
		Baby added = App.loginUser.getBabyList().get(1);
		assertEquals("中一班", added.getClassName());
		JsonObject b = row("babies", "babyId", added.getBabyId());
		assertEquals(102, b.get("classId").getAsInt());
		// No relation was picked on RelationshipActivity, so this checks the relation stored by
		// default.
		assertEquals("爸爸", b.get("relationship").getAsString());
	}

	@Test
	public void babyJoinsAnotherClass() {
		newParent();
		long babyId = baby().getBabyId();
		JoinClassActivity jc = launch(JoinClassActivity.class, intent(JoinClassActivity.class).putExtra("babyId", babyId));
		// The empty-code prompt is asserted without running the looper, so the screen must raise
		// it on the click itself.
		click(jc, R.id.jc_submit_text);
		assertEquals("请输入班级号", toast());
		type(jc, R.id.jc_code_edit, "100002");
		click(jc, R.id.jc_submit_text);
		idleUntil(jc::isFinishing);
		assertEquals(102, row("babies", "babyId", babyId).get("classId").getAsInt());
		// The screen is expected to update App.loginUser too, so baby() sees the new class without
		// a fresh login.
		assertEquals(102, baby().getClassId());
		assertEquals("中一班", baby().getClassName());
	}
}
