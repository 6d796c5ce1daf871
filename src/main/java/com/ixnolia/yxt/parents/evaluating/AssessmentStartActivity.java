/*
 * Shows an assessment's title and content and offers two actions: loading its questions or loading
 * advice. Each action shows a loading dialog with a 20-second timeout and starts a worker thread.
 * The worker writes its results into this activity's fields or into Statics.questList, then posts
 * a message to baseHandler. The GET_ADVICE message opens AdviceActivity with the stored level and
 * advice, and all messages also reach the base class. The quiz screen is started for a result, and
 * a 256 result is passed back to the caller.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.AdviceActivity;
import com.ixnolia.yxt.parents.activity.QuestActivity;

public class AssessmentStartActivity extends BaseActivity
{
	TextView titleView;
	TextView contentView;
	TextView questButton;
	TextView adviceButton;

	/**
	 * Filled from the launching intent in onCreate; each stays 0 when its extra is absent.
	 */
	int penId = 0;
	int examId = 0;
	String examName = "";
	String level = "";
	String advice = "";
	/**
	 * The message code is this string's hashCode, and AdviceLoadTask sends the same value, so the
	 * sender and handleMessage must keep reading this one field.
	 */
	final String adviceTag = "GET_ADVICE";

	/**
	 * The worker later writes level and advice onto this activity and dismisses the dialog shown
	 * here.
	 */
	final void requestAdvice(String babyId, String examId)
	{
		ShowTimeOutLoading(getString(R.string.title_loading_default), 20, false, false);
		new Thread(new AdviceLoadTask(this, babyId, examId)).start();
	}

	final void loadQuestions(String examId)
	{
		ShowTimeOutLoading(getString(R.string.title_loading_default), 20, false, false);
		new Thread(new QuestionLoadTask(this, examId)).start();
	}

	@Override
	protected void onInitViews()
	{
		// Opens the quiz for the exam id and name taken from the intent. It is started for a
		// result so that the quiz's result code reaches onActivityResult.
		Intent intent = new Intent(this, QuestActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("examId", examId);
		bundle.putString("examName", examName);
		intent.putExtras(bundle);
		startActivityForResult(intent, 256);
	}

	@Override
	protected void handleMessage(Message msg)
	{
		// The worker writes level and advice before it sends this message, so the values read here
		// are the ones just fetched.
		if (msg.what == adviceTag.hashCode())
		{
			Intent intent = new Intent(this, AdviceActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("examName", examName);
			bundle.putString("level", level);
			bundle.putString("advice", advice);
			intent.putExtras(bundle);
			startActivity(intent);
		}

		// Called for every message, GET_ADVICE included, so the base class still sees advice
		// messages and the load status codes.
		super.handleMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// a finished quiz reports 256; pass it on and close
		if (resultCode == 256)
		{
			setResult(256);
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assessmentstart);
		showTitle(getString(R.string.menu_my_assessment));
		titleView = (TextView) findViewById(R.id.text_asstitle);
		contentView = (TextView) findViewById(R.id.text_asscontent);
		// Clears questions left from an earlier assessment before a new load can fill the shared
		// list.
		Statics.questList.clear();

		Bundle params = getIntent().getExtras();
		if (params != null && params.containsKey("penId"))
		{
			penId = params.getInt("penId");
		}
		if (params != null && params.containsKey("examId"))
		{
			examId = params.getInt("examId");
		}
		if (params != null && params.containsKey("examName"))
		{
			examName = params.getString("examName");
			// The title becomes the exam name followed by the assessment label, replacing the
			// plain label set above.
			showTitle(examName + getString(R.string.menu_my_assessment));
		}
		if (params != null && params.containsKey("title"))
		{
			titleView.setText(params.getString("title"));
		}
		if (params != null && params.containsKey("content"))
		{
			contentView.setText(params.getString("content"));
		}

		questButton = (TextView) findViewById(R.id.button_baby_assessment);
		adviceButton = (TextView) findViewById(R.id.button_advice);
		questButton.setOnClickListener(new QuestionLoadClickListener(this));
		adviceButton.setOnClickListener(new AdviceLoadClickListener(this));
	}
}
