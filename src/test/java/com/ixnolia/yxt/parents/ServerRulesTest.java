package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.BabyGallery;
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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** [server] The rules the app's server calls rest on: session, SMS code, evaluation scores, photos of a notice, a baby's classes. */
public class ServerRulesTest extends AppTestBase {

	static final String STS = "http://203.0.113.10:80/oss/front/getSTS.action?type=1";
	static int phones;

	static ServerHelper sh() {
		return ServerHelper.getInstance();
	}

	static String newPhone() {
		return String.format("137%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
	}

	@Test
	public void frontCallsNeedTheLoginSession() {
		loginAs(PHONE, PASSWORD);
		sh().appLogout(String.valueOf(App.loginUser.getUserId()));
		ServerFeedBack refused = sh().getUserInfo();
		assertEquals(0, refused.getStatus());
		assertEquals("请先登录", refused.getMsg());
		loginAs(PHONE, PASSWORD);
		assertEquals(1, sh().getUserInfo().getStatus());
	}

	@Test
	public void registerAndPasswordResetNeedTheTextedCode() {
		String phone = newPhone();
		assertEquals(1, sh().generateCode(phone, "2", ServerHelper.CheckFlag.PHONE_NOT_EXIST).getStatus());
		String code = server.smsCode(phone);
		assertEquals(0, sh().checkCode(phone, code + "1").getStatus());
		assertEquals(1, sh().checkCode(phone, code).getStatus());
		ServerFeedBack reg = sh().parentRegister(phone, "测试家长", "abcdef", "icon", "妈妈", "小明", "2014-01-01", "", "2", "100002");
		assertEquals(reg.getMsg(), 1, reg.getStatus());
		assertEquals(0, sh().generateCode(phone, "2", ServerHelper.CheckFlag.PHONE_NOT_EXIST).getStatus());

		assertEquals(1, sh().generateCode(phone, "2", ServerHelper.CheckFlag.PHONE_EXIST).getStatus());
		assertEquals(0, sh().appForgetPassword(phone, "2", "newpass", "x" + server.smsCode(phone)).getStatus());
		assertEquals(1, sh().appForgetPassword(phone, "2", "newpass", server.smsCode(phone)).getStatus());
		assertEquals(0, sh().appLogin(phone, "abcdef", "2").getStatus());
		User user = FeedBackAnalyzeHelper.getInstance().loginAnalyz(sh().appLogin(phone, "newpass", "2"));
		assertEquals(reg.getData().get(0).getAsJsonObject().get("userId").getAsLong(), user.getUserId());
		assertEquals("小明", user.getBabyList().get(0).getBabyName());
		assertEquals("中一班", user.getBabyList().get(0).getClassName());
		assertEquals("1", user.getKinderId());
	}

	@Test
	public void submittedAnswersGiveTheLevelAdviceAndScore() {
		String babyId = String.valueOf(System.nanoTime());
		List<Exam> exams = OSSHelper.getInstance().listProperties(babyId, "1");
		assertEquals(5, exams.size());
		Exam exam = exams.get(0);
		String subId = String.valueOf(exam.getSubExamList().get(0).getId());
		StringBuilder best = new StringBuilder(), worst = new StringBuilder();
		int top = 0;
		for (Quest q : OSSHelper.getInstance().listQuestions(subId)) {
			Option hi = q.getOptionList().get(0), lo = hi;
			for (Option o : q.getOptionList()) {
				hi = o.getScore() > hi.getScore() ? o : hi;
				lo = o.getScore() < lo.getScore() ? o : lo;
			}
			top += hi.getScore();
			best.append(best.length() > 0 ? "," : "").append(hi.getId());
			worst.append(worst.length() > 0 ? "," : "").append(lo.getId());
		}
		assertEquals(0, OSSHelper.getInstance().listAdvice(babyId, String.valueOf(exam.getId())).getStatus());

		JsonObject low = OSSHelper.getInstance().submitResult(babyId, subId, worst.toString()).getData().get(0).getAsJsonObject();
		assertEquals("待提高", low.get("level").getAsString());
		JsonObject high = OSSHelper.getInstance().submitResult(babyId, subId, best.toString()).getData().get(0).getAsJsonObject();
		assertEquals("优秀", high.get("level").getAsString());
		JsonObject advice = OSSHelper.getInstance().listAdvice(babyId, String.valueOf(exam.getId())).getData().get(0).getAsJsonObject();
		assertEquals("优秀", advice.get("level").getAsString());
		assertEquals(high.get("advice").getAsString(), advice.get("advice").getAsString());
		assertEquals(top, OSSHelper.getInstance().listProperties(babyId, "1").get(0).getScore());
	}

	@Test
	public void photoUploadedForANoticeIsServedWithItAndOnlyItsAuthorDeletesIt() throws Exception {
		loginAs(PHONE, PASSWORD);
		String ts = String.valueOf(System.currentTimeMillis());
		File file = File.createTempFile("work", ".jpg");
		byte[] bytes = { 9, 8, 7, 6 };
		Files.write(file.toPath(), bytes);
		assertTrue(OSSHelper.getInstance().ossUpLoadFile("1", "example-img", STS, null, file.getPath(),
				String.format("babypic/%s/%s/1.jpg", "1", ts)));
		assertEquals(1, sh().createNotice("101", "1", "1", ServerHelper.NoticeType.NOTICE_BABY_GELLERY, "李妈妈", "画画", ts).getStatus());

		Notice notice = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(sh().listBabyShow("101", "1")).get(0);
		assertEquals("画画", notice.getContent());
		try (InputStream in = new URL(notice.getPicurl().get(0).getBigPic()).openStream()) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
		BabyGallery day = FeedBackAnalyzeHelper.getInstance().getAlbumAnalyz(sh().getAlbum("", "1", "", "1")).get(0);
		assertEquals(notice.getPicurl().get(0).getBigPic(), day.getPicUrls().get(0).getBigPic());

		loginAs("13900000002", PASSWORD);
		assertEquals(0, sh().deleteNotice(notice.getNoticeId()).getStatus());
		loginAs(PHONE, PASSWORD);
		assertEquals(1, sh().deleteNotice(notice.getNoticeId()).getStatus());
		for (Notice n : FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(sh().listBabyShow("101", "1")))
			assertFalse(n.getNoticeId().equals(notice.getNoticeId()));
	}

	@Test
	public void babyJoinsAndLeavesAClassByCode() {
		String phone = newPhone();
		assertEquals(1, sh().parentRegister(phone, "新家长", "abcdef", "icon", "", "", "", "", "", "").getStatus());
		loginAs(phone, "abcdef");
		assertEquals("0", App.loginUser.getKinderId());
		long babyId = sh().addBaby("爸爸", "豆豆", "2013-02-02", "icon", "3").getData().get(0).getAsJsonObject().get("babyId").getAsLong();
		assertEquals(0, sh().addToClassByBaby("999999", String.valueOf(babyId)).getStatus());
		assertEquals(1, sh().addToClassByBaby("100001", String.valueOf(babyId)).getStatus());
		User user = FeedBackAnalyzeHelper.getInstance().loginAnalyz(sh().getUserInfo());
		assertEquals(101L, user.getBabyList().get(0).getClassId());
		assertEquals(3, user.getBabyList().get(0).getSex());
		assertEquals("阳光幼儿园", user.getKinderName());

		assertEquals(1, sh().newDeleteNotices(String.valueOf(babyId)).getStatus());
		user = FeedBackAnalyzeHelper.getInstance().loginAnalyz(sh().getUserInfo());
		assertEquals(0L, user.getBabyList().get(0).getClassId());
		assertTrue(user.getClassList().isEmpty());
		assertEquals(1, sh().newDeleteNoticess(String.valueOf(babyId)).getStatus());
		assertTrue(FeedBackAnalyzeHelper.getInstance().loginAnalyz(sh().getUserInfo()).getBabyList().isEmpty());
	}
}
