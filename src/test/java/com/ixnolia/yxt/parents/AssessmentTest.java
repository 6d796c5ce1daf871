/*
 * Drives three flows against the server started by AppTestBase, after logging in as the seed
 * parent. The first runs from age level to the radar chart, the quiz and the advice screen. The
 * second runs from the parenting-information list to an article page, and the third writes, opens
 * and deletes one's own circle post. No real navigation happens: the intent a screen starts is
 * read from its shadow and handed to launch for the next screen, and results are passed back with
 * receiveResult. Work that loads asynchronously is awaited with KinderLifeTest.waitFor, and the
 * helpers started, chart, tapOption and rowOf wrap those steps.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.github.mikephil.charting.charts.RadarChart;
import com.ixnolia.yxt.parents.activity.AdviceActivity;
import com.ixnolia.yxt.parents.activity.QuestActivity;
import com.ixnolia.yxt.parents.activity.babycircle.CirlePostsDetailActivity;
import com.ixnolia.yxt.parents.activity.babycircle.MyCirclePostsActivity;
import com.ixnolia.yxt.parents.activity.educircle.EduCircleDetailActivity;
import com.ixnolia.yxt.parents.activity.educircle.EduCircleMsgListActivity;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.evaluating.AssessmentStartActivity;
import com.ixnolia.yxt.parents.evaluating.BabyAgeLevelSelectActivity;
import com.ixnolia.yxt.parents.evaluating.ChildAssessmentActivity;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.show.CreatNoticeActivityshow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Assessment, parenting information and circle posts. */
public class AssessmentTest extends AppTestBase {

	/**
	 * Runs before each test, so every screen finds App.loginUser filled in.
	 */
	@Before
	public void login() {
		loginAs(PHONE, PASSWORD);
	}

	/**
	 * Polls until the activity has started something, storing the intent in a one-element array
	 * because the lambda cannot assign a local; the intent is taken off the shadow's queue, so a
	 * later nextStarted sees only newer starts.
	 */
	static Intent started(Activity a) {
		Intent[] next = new Intent[1];
		KinderLifeTest.waitFor(() -> (next[0] = nextStarted(a)) != null);
		return next[0];
	}

	/**
	 * Opens the chart for the given level and waits until the bz label reads the language area,
	 * which shows the chart data has arrived.
	 */
	static ChildAssessmentActivity chart(String level) {
		ChildAssessmentActivity c = launch(ChildAssessmentActivity.class,
				new Intent(App.mContext, ChildAssessmentActivity.class).putExtra("level", level));
		KinderLifeTest.waitFor(() -> "语言".equals(KinderLifeTest.text(c, R.id.bz)));
		return c;
	}

	/**
	 * Builds the option row straight from the adapter and clicks its row layout, so no layout pass
	 * of the ListView is needed.
	 */
	static void tapOption(QuestActivity q, int index) {
		ListView options = q.findViewById(R.id.quest_options);
		options.getAdapter().getView(index, null, options).findViewById(R.id.optionRowLayout).performClick();
	}

	@Test
	public void ageLevelOpensTheRadarChart() {
		BabyAgeLevelSelectActivity s = launch(BabyAgeLevelSelectActivity.class,
				new Intent(App.mContext, BabyAgeLevelSelectActivity.class));
		// The middle age level is passed on as level "2".
		s.findViewById(R.id.level_middle).performClick();
		Intent open = nextStarted(s);
		assertEquals("2", open.getStringExtra("level"));
		ChildAssessmentActivity c = launch(ChildAssessmentActivity.class, open);
		KinderLifeTest.waitFor(() -> "语言".equals(KinderLifeTest.text(c, R.id.bz)));
		assertEquals("健康", KinderLifeTest.text(c, R.id.zz));
		// Five x values, one per assessment area on the radar.
		assertEquals(5, ((RadarChart) c.findViewById(R.id.radarChart)).getData().getXValCount());
	}

	@Test
	public void examIntroAndAdviceBeforeAnyResult() {
		ChildAssessmentActivity c = chart("1");
		// zz carries the health area, so the intro started from it names that exam.
		c.findViewById(R.id.zz).performClick();
		Intent intro = nextStarted(c);
		AssessmentStartActivity s = launch(AssessmentStartActivity.class, intro);
		assertEquals("健康", intro.getStringExtra("examName"));
		assertEquals(KinderLifeTest.text(s, R.id.text_asstitle), intro.getStringExtra("title"));
		// With no quiz taken, asking for advice only raises a toast.
		s.findViewById(R.id.button_advice).performClick();
		KinderLifeTest.waitFor(() -> "还没有测评结果，请先开始测评".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void answerAQuizAndSubmitIt() {
		ChildAssessmentActivity c = chart("1");
		c.findViewById(R.id.bz).performClick();
		AssessmentStartActivity s = launch(AssessmentStartActivity.class, nextStarted(c));
		s.findViewById(R.id.button_baby_assessment).performClick();
		Intent quiz = started(s);
		QuestActivity q = launch(QuestActivity.class, quiz);
		assertTrue(KinderLifeTest.text(q, R.id.quest_text).contains("能说出完整的句子吗"));
		assertEquals(View.GONE, q.findViewById(R.id.quest_prev).getVisibility());

		// nothing chosen: submitting is refused
		q.findViewById(R.id.quest_next).performClick();
		// One press of next with nothing chosen reaches the last question, where the button turns
		// into submit, so this quiz has two questions.
		assertEquals("提交", KinderLifeTest.text(q, R.id.quest_next));
		q.findViewById(R.id.quest_next).performClick();
		assertEquals("您的答题数为0,请先答题", ShadowToast.getTextOfLatestToast());

		// Answers question two, steps back to question one and answers it; the two presses of next
		// then move to the last question and submit.
		tapOption(q, 0);
		q.findViewById(R.id.quest_prev).performClick();
		assertTrue(KinderLifeTest.text(q, R.id.quest_text).contains("能说出完整的句子吗"));
		tapOption(q, 0);
		q.findViewById(R.id.quest_next).performClick();
		q.findViewById(R.id.quest_next).performClick();
		Intent advice = started(q);
		assertEquals(AdviceActivity.class.getName(), advice.getComponent().getClassName());
		// Answering the first option of both questions yields the top level, which is passed to
		// the advice screen.
		assertEquals("优秀", advice.getStringExtra("level"));

		AdviceActivity a = launch(AdviceActivity.class, advice);
		assertEquals("优秀", KinderLifeTest.text(a, R.id.tv_advice_level));
		a.onBackPressed();
		// Backing out of advice returns 256; fed to the quiz, that code makes the quiz finish with
		// the same code.
		assertEquals(256, shadowOf(a).getResultCode());
		shadowOf(q).receiveResult(advice, 256, null);
		assertTrue(q.isFinishing());
		assertEquals(256, shadowOf(q).getResultCode());
	}

	@Test
	public void browseParentingInformation() throws Exception {
		BringUpConsultActivity b = launch(BringUpConsultActivity.class, new Intent(App.mContext, BringUpConsultActivity.class));
		ListView types = b.findViewById(R.id.listView);
		// The server lists two information types.
		KinderLifeTest.waitFor(() -> types.getAdapter().getCount() == 2);
		assertEquals("健康", KinderLifeTest.text(types.getAdapter().getView(0, null, types), R.id.row_title));
		// Clicking the first type passes its id "1" to the article list.
		shadowOf(types).performItemClick(0);
		Intent open = nextStarted(b);
		assertEquals("1", open.getStringExtra("id"));

		EduCircleMsgListActivity m = launch(EduCircleMsgListActivity.class, open);
		ListView articles = KinderLifeTest.pullList(m.getWindow().getDecorView(), R.id.listview);
		KinderLifeTest.waitFor(() -> KinderLifeTest.rows(articles).getCount() == 2);
		View row = KinderLifeTest.rows(articles).getView(0, null, articles);
		String title = KinderLifeTest.text(row, R.id.row_title);
		row.findViewById(R.id.circleMsgRowLayout).performClick();
		Intent detail = nextStarted(m);
		// The article screen's title comes from the chosen type, not from the article row.
		assertEquals("健康", detail.getStringExtra("title"));
		EduCircleDetailActivity d = launch(EduCircleDetailActivity.class, detail);
		WebView web = d.findViewById(R.id.webview);
		// The web view must load exactly the URL handed in the intent.
		assertEquals(detail.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
		// The row title read before the click is what the fetched page must show as its heading.
		assertTrue(title.length() > 0);
		// the page the web view loads is there and shows the article
		try (java.io.InputStream page = new java.net.URL(detail.getStringExtra("url")).openStream()) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h1>" + title + "</h1>"));
		}
	}

	@Test
	public void writeOpenAndDeleteOwnCirclePost() {
		MyCirclePostsActivity my = launch(MyCirclePostsActivity.class, new Intent(App.mContext, MyCirclePostsActivity.class));
		ListView posts = KinderLifeTest.pullList(my.getWindow().getDecorView(), R.id.circle_list);
		// The top-bar text on the own-posts screen opens the compose screen.
		my.findViewById(R.id.topbar_right_text).performClick();
		Intent compose = nextStarted(my);
		assertEquals(CreatNoticeActivityshow.class.getName(), compose.getComponent().getClassName());
		CreatNoticeActivityshow w = launch(CreatNoticeActivityshow.class, compose);
		// The timestamp makes the content unique on the shared server, so rowOf and the final
		// check match only this post.
		String content = "周末一起去公园吧" + System.currentTimeMillis();
		((EditText) w.findViewById(R.id.notice_content_input)).setText(content);
		w.findViewById(R.id.topbar_right_text).performClick();
		KinderLifeTest.waitFor(w::isFinishing);
		// Sending finishes the compose screen with result 512.
		assertEquals(512, shadowOf(w).getResultCode());

		// Passing 512 back to the list makes it reload until the new post appears.
		shadowOf(my).receiveResult(compose, 512, null);
		KinderLifeTest.waitFor(() -> rowOf(posts, content) >= 0);
		View row = KinderLifeTest.rows(posts).getView(rowOf(posts, content), null, posts);
		row.findViewById(R.id.circle_row_content_layout).performClick();
		Intent open = nextStarted(my);
		// Posts opened from the own-posts list carry myPost true, which the detail screen uses to
		// offer deletion.
		assertTrue(open.getBooleanExtra("myPost", false));

		CirlePostsDetailActivity d = launch(CirlePostsDetailActivity.class, open);
		assertEquals(content, KinderLifeTest.text(d, R.id.circle_detail_content));
		// The top-bar text asks for deletion; in this dialog the negative button is the one that
		// deletes, as the server check below confirms.
		d.findViewById(R.id.topbar_right_text).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		KinderLifeTest.waitFor(d::isFinishing);
		// Reads page "1" of own notices from the server directly and requires that no notice still
		// has this content.
		for (Notice n : FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(ServerHelper.getInstance().getMyNotices("1")))
			assertTrue(!content.equals(n.getContent()));
	}

	/**
	 * Linear search for the row whose Notice content matches; returns -1 when none does, and every
	 * adapter item is cast to Notice.
	 */
	static int rowOf(ListView list, String content) {
		ListAdapter rows = KinderLifeTest.rows(list);
		for (int i = 0; i < rows.getCount(); i++)
			if (content.equals(((Notice) rows.getItem(i)).getContent()))
				return i;
		return -1;
	}
}
