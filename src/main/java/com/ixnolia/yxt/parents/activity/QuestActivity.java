/*
 * Steps through the questions in Statics.questList one at a time. Each question is shown with its
 * number and its options. The bottom button starts as "next", or as "submit" when there is at most
 * one question. scheduleTimeout redraws the question at a given index. Submitting runs
 * SubmitResultTask on a worker thread. onInitViews then opens AdviceActivity with level and
 * advice, and a 256 result from it is passed back up.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.adapter.OptionAdapter;
import com.ixnolia.yxt.parents.entity.Quest;

import java.util.List;

/**
 * 答题: 一次一题(Statics.questList),上一题/下一题,最后一题提交;提交成功后显示评测建议,
 * 并以结果码256返回,让评测页重新加载。
 */
public class QuestActivity extends BaseActivity {

	/**
	 * The same list object as Statics.questList, which must be filled before this screen starts.
	 */
	List<Quest> questList;
	int currentIndex = 0;
	int initialIndex = 0;
	/** 最后一题的序号 */
	int questCount = 0;
	int examId = 0;
	String examName = "";
	String level = "";
	String advice = "";

	TextView nextButton;
	View prevButton;
	View.OnClickListener nextListener;
	View.OnClickListener submitListener;

	private TextView questText;
	private OptionAdapter optionAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quest);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			examId = b.getInt("examId");
			if (b.containsKey("examName")) {
				examName = b.getString("examName");
			}
		}
		showTitle(examName);
		questList = Statics.questList;
		// With 5 questions, questCount is 4; an empty list gives -1.
		questCount = questList.size() - 1;

		questText = (TextView) findViewById(R.id.quest_text);
		ListView optionList = (ListView) findViewById(R.id.quest_options);
		optionAdapter = new OptionAdapter(this);
		optionList.setAdapter(optionAdapter);

		nextListener = new NextQuestClickListener(this);
		submitListener = new SubmitAnswersClickListener(this);
		prevButton = findViewById(R.id.quest_prev);
		prevButton.setOnClickListener(new PrevQuestClickListener(this));
		prevButton.setVisibility(View.GONE);
		nextButton = (TextView) findViewById(R.id.quest_next);
		// initialIndex is 0, so one question (questCount 0) or none (-1) shows the submit button
		// at once. Two or more questions start with next.
		if (questCount <= initialIndex) {
			nextButton.setText(getString(R.string.tip118));
			nextButton.setOnClickListener(submitListener);
		} else {
			nextButton.setText(getString(R.string.tip58));
			nextButton.setOnClickListener(nextListener);
		}
		currentIndex = initialIndex;
		scheduleTimeout(currentIndex);
	}

	/**
	 * 显示第index题及其选项
	 */
	void scheduleTimeout(int index) {
		// Indexes outside the list are ignored, which also covers an empty list.
		if (index < 0 || index >= questList.size()) {
			return;
		}
		Quest quest = questList.get(index);
		// Index 2 of 5 questions shows "3/5  " before the question name.
		questText.setText((index + 1) + "/" + questList.size() + "  " + quest.getName());
		optionAdapter.setDataList(quest.getOptionList());
		optionAdapter.notifyDataSetChanged();
	}

	/**
	 * 提交所选答案(选项id以逗号分隔)
	 */
	void submitAnswers(String babyId, String examId, String optionIds) {
		ShowTimeOutLoading(getString(R.string.title_loading_default), 20, false, false);
		new Thread(new SubmitResultTask(this, babyId, examId, optionIds)).start();
	}

	/**
	 * 提交成功: 显示评测建议
	 */
	@Override
	protected void onInitViews() {
		// level and advice are sent as they stand at this moment; both start empty.
		Intent intent = new Intent(this, AdviceActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("examName", examName);
		bundle.putString("level", level);
		bundle.putString("advice", advice);
		intent.putExtras(bundle);
		startActivityForResult(intent, 256);
	}

	/**
	 * Only resultCode is tested, so a 256 result from any activity started here ends this one.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 建议页返回256: 评测已完成,传回评测页
		if (resultCode == 256) {
			setResult(256);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
