/*
 * Checks server-side rules through the same helper calls the app uses. The first test registers a
 * new parent, asks for a reset code, and then sends a wrong code and a wrong class code. It reads
 * the user back to prove that neither call changed anything. The second test answers every
 * question of one sub-exam twice, first with the first options and then with the last ones, and
 * compares the stored level and advice with what each submit returned. The third test has one
 * account post to the class gallery and a second account try to delete the post.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.Exam;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.Option;
import com.ixnolia.yxt.parents.entity.Quest;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.entity.User;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.OSSHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import org.junit.Test;

/** [server] The rules the app's server calls rest on: wrong codes, a kept evaluation result, deleting only one's own notice. */
public class ServerRulesTest extends AppTestBase {

	/**
	 * Added to the time in the phone number so that two calls within the same microsecond still
	 * give different numbers.
	 */
	static int phones;

	static ServerHelper sh() {
		return ServerHelper.getInstance();
	}

	@Test
	public void wrongResetOrClassCodeIsRefusedAndChangesNothing() {
		// Gives "136" plus eight digits; a sum of 42, for example, becomes 13600000042, and the
		// modulo keeps the tail to eight digits.
		String phone = String.format("136%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
		assertEquals(1, sh().parentRegister(phone, "测试家长", "abcdef", "icon", "妈妈", "小明", "2014-01-01", "", "2", "100002").getStatus());
		assertEquals(1, sh().generateCode(phone, "2", ServerHelper.CheckFlag.PHONE_EXIST).getStatus());
		// Prefixing "x" to the real SMS code makes the code wrong while every other argument stays
		// valid, so the refusal can only come from the code check.
		ServerFeedBack reset = sh().appForgetPassword(phone, "2", "newpass", "x" + server.smsCode(phone));
		assertEquals(0, reset.getStatus());
		assertEquals("验证码错误", reset.getMsg());
		loginAs(phone, "abcdef");
		String babyId = String.valueOf(App.loginUser.getBabyList().get(0).getBabyId());
		// Class code 999999 is expected to match no class, so the baby should stay in class 102,
		// where registration code 100002 put it.
		assertEquals(0, sh().addToClassByBaby("999999", babyId).getStatus());
		User user = FeedBackAnalyzeHelper.getInstance().loginAnalyz(sh().getUserInfo());
		assertEquals(102L, user.getBabyList().get(0).getClassId());
		assertEquals("中一班", user.getBabyList().get(0).getClassName());
	}

	@Test
	public void submittedResultIsKeptForAdviceAndChart() {
		// A nanoTime baby id gives a baby with no earlier results, so its score starts at 0 and
		// the sum below is its whole score.
		String babyId = String.valueOf(System.nanoTime());
		Exam exam = OSSHelper.getInstance().listProperties(babyId, "1").get(0);
		String subId = String.valueOf(exam.getSubExamList().get(0).getId());
		StringBuilder chosen = new StringBuilder();
		int score = 0;
		// Picks the first option of every question, adding up their scores and joining their ids
		// with commas; ids 7 and 9, for example, give "7,9".
		for (Quest q : OSSHelper.getInstance().listQuestions(subId)) {
			Option o = q.getOptionList().get(0);
			score += o.getScore();
			chosen.append(chosen.length() > 0 ? "," : "").append(o.getId());
		}
		JsonObject result = OSSHelper.getInstance().submitResult(babyId, subId, chosen.toString()).getData().get(0).getAsJsonObject();
		// listAdvice takes the exam id, not the sub-exam id that the result was submitted under.
		JsonObject advice = OSSHelper.getInstance().listAdvice(babyId, String.valueOf(exam.getId())).getData().get(0).getAsJsonObject();
		assertEquals(result.get("level").getAsString(), advice.get("level").getAsString());
		assertEquals(result.get("advice").getAsString(), advice.get("advice").getAsString());
		assertEquals(score, OSSHelper.getInstance().listProperties(babyId, "1").get(0).getScore());
		// another age level keeps its own results; the advice follows the result
		assertEquals(0, OSSHelper.getInstance().listProperties(babyId, "3").get(0).getScore());
		StringBuilder lowest = new StringBuilder();
		// Takes the last option of each question this time, which the test expects to give the
		// lowest level.
		for (Quest q : OSSHelper.getInstance().listQuestions(subId))
			lowest.append(lowest.length() > 0 ? "," : "").append(q.getOptionList().get(q.getOptionList().size() - 1).getId());
		JsonObject low = OSSHelper.getInstance().submitResult(babyId, subId, lowest.toString()).getData().get(0).getAsJsonObject();
		// result still holds the first reply, so its level is compared only now, after the low
		// submit, to show the two submits differ.
		assertEquals("优秀", result.get("level").getAsString());
		assertEquals("待提高", low.get("level").getAsString());
		assertNotEquals(result.get("advice").getAsString(), low.get("advice").getAsString());
	}

	@Test
	public void onlyItsAuthorDeletesANotice() {
		loginAs(PHONE, PASSWORD);
		String content = "画画" + System.nanoTime();
		// Posts to the baby gallery type as the account that is logged in.
		assertEquals(1, sh().createNotice("101", "1", "1", ServerHelper.NoticeType.NOTICE_BABY_GELLERY, "李妈妈", content, String.valueOf(System.currentTimeMillis())).getStatus());
		Notice notice = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(sh().listBabyShow("101", "1")).get(0);
		assertEquals(content, notice.getContent());

		// Switching to a second account makes the caller a non-author, and the refusal message is
		// then checked word for word.
		loginAs("13900000002", PASSWORD);
		ServerFeedBack refused = sh().deleteNotice(notice.getNoticeId());
		assertEquals(0, refused.getStatus());
		assertEquals("只能删除自己发布的内容", refused.getMsg());
		// Logging back in as the author lets the same delete succeed, which shows the refusal came
		// from authorship and not from the notice id.
		loginAs(PHONE, PASSWORD);
		assertEquals(1, sh().deleteNotice(notice.getNoticeId()).getStatus());
	}
}
