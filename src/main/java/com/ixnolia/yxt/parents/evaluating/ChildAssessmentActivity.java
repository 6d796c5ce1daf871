/*
 * Shows a baby's assessment scores on a radar chart with up to five labelled categories. onCreate
 * labels the five score views from a string array, styles the chart and starts a
 * PropertyListLoader thread for the baby at Statics.currentBabyIndex and the chosen level.
 * onInitViews rebuilds the chart points and labels from the exams list. Tapping a category opens
 * AssessmentStartActivity for that exam's first sub-exam, and a 256 result reloads the exams.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.Exam;

import java.util.ArrayList;
import java.util.List;

public class ChildAssessmentActivity extends BaseActivity
{
	/**
	 * Caps both the labelled views and the chart points; scoreViewIds holds exactly this many ids.
	 */
	private final int questionCount = 5;
	/**
	 * Order matters: index i here is the view for exams.get(i), and onPressClick maps these ids
	 * back to the same indices.
	 */
	private final int[] scoreViewIds = new int[] { R.id.bz, R.id.jz, R.id.vz,R.id.az, R.id.zz };
	private String[] labels = new String[questionCount];
	List<String> labelNames = new ArrayList<String>();
	List<Entry> entries = new ArrayList<Entry>();

	String level = "1";

	private RadarChart radarChart;
	private Typeface typeface;

	List<Exam> exams = new ArrayList<Exam>();

	private void loadExams(String babyId, String level)
	{
		exams.clear();
		ShowTimeOutLoading(getString(R.string.title_loading_default), 20, false, false);
		new Thread(new PropertyListLoader(this, babyId, level)).start();
	}

	@Override
	protected void onInitViews()
	{
		entries.clear();
		labelNames.clear();
		// Takes the smaller of the exam count and five, so 3 exams give 3 points and 7 exams give
		// 5, and scoreViewIds is never indexed past its end.
		int count = exams.size() < questionCount ? exams.size() : questionCount;
		for (int i = 0; i < count; i++)
		{
			// The second Entry argument is the point's position on the chart and matches the label
			// at the same index in labelNames.
			entries.add(new Entry(exams.get(i).getScore(), i));
		}

		for (int i = 0; i < count; i++)
		{
			// Each label and its view text come from the same exam, so the chart axis and the
			// tappable view stay in step; views past count keep the default text set in onCreate.
			labelNames.add(exams.get(i).getName());
			((TextView) findViewById(scoreViewIds[i])).setText(exams.get(i).getName());
		}

		setData(labelNames, entries);
	}

	public void initChart()
	{
		radarChart = (RadarChart) findViewById(R.id.radarChart);
		typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

		radarChart.setWebLineWidth(1f);
		radarChart.setWebLineWidthInner(3f);
		radarChart.setWebAlpha(100);
		radarChart.setDescription("");
		radarChart.setHighlightEnabled(false);
		radarChart.setTouchEnabled(false);
		radarChart.setDrawMarkerViews(false);
		radarChart.setNoDataText("");

		YAxis yAxis = radarChart.getYAxis();
		yAxis.setTypeface(typeface);
		// Zero labels, zero text size and a transparent colour keep the value scale from showing,
		// which leaves only the web and the filled shape; starting at zero measures scores from
		// the centre.
		yAxis.setLabelCount(0, true);
		yAxis.setTextSize(0f);
		yAxis.setTextColor(getResources().getColor(R.color.transparent));
		yAxis.setStartAtZero(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.childassessment);
		showTitle(getString(R.string.title_my_assessment));
		findViewById(R.id.tip).setOnClickListener(new ChartTipClickListener(this));
		Log.e("YxtParent—TRACE", "A");
		String[] list = getResources().getStringArray(R.array.bigquestions);
		Log.e("YxtParent—TRACE", "B");
		// Reads five items from the bigquestions array, so the array needs at least five entries.
		for (int i = 0; i < questionCount; i++)
		{
			TextView tv = (TextView) findViewById(scoreViewIds[i]);
			labels[i] = list[i];
			tv.setText(list[i]);
		}
		Log.e("YxtParent—TRACE", "C");
		initChart();
		Log.e("YxtParent—TRACE", "D");
		Bundle params = getIntent().getExtras();
		Log.e("YxtParent—TRACE", "E");
		// Without a level extra, the default "1" is used.
		if (params != null && params.containsKey("level"))
		{
			level = params.getString("level");
		}
		Log.e("YxtParent—TRACE", "F");
		// Relies on the user having a baby at Statics.currentBabyIndex in the baby list.
		loadExams(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getBabyId() + "", level);
	}

	public void onPressClick(View view)
	{
		// Ignores taps until the exams have loaded; taps on a position with no exam are ignored
		// below, so the index used is always valid.
		if (exams.isEmpty())
		{
			return;
		}
		int i = 0;
		switch (view.getId())
		{
			case R.id.bz:
				i = 0;
				break;
			case R.id.jz:
				i = 1;
				break;
			case R.id.vz:
				i = 2;
				break;
			case R.id.az:
				i = 3;
				break;
			default:
				// Any other id, R.id.zz included, maps to the fifth position.
				i = 4;
				break;
		}
		if (i >= exams.size())
		{
			return;
		}
		String subTitle = exams.get(i).getName();
		// An exam with no sub-exams only shows a toast and opens nothing.
		if (exams.get(i).getSubExamList().size() == 0)
		{
			ToastUtils.show(this, subTitle + "类评测暂无测试题目");
			return;
		}
		int penId = exams.get(i).getId();
		// Only the first sub-exam is used: its id becomes examId, while the exam's own id is sent
		// as penId.
		int examId = exams.get(i).getSubExamList().get(0).getId();

		Intent intent = new Intent(this, AssessmentStartActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("penId", penId);
		bundle.putInt("examId", examId);
		bundle.putString("examName", subTitle);
		bundle.putString("content", exams.get(i).getContent());
		bundle.putString("title", exams.get(i).getTitle());
		intent.putExtras(bundle);
		// AssessmentStartActivity sets result 256 after a finished quiz, and onActivityResult
		// below uses that to reload the scores.
		startActivityForResult(intent, 256);
	}

	/**
	 * Builds one filled data set from the entries and passes it, with the labels, to the chart;
	 * onInitViews builds both lists with the same length and order.
	 */
	public void setData(List<String> labels, List<Entry> entries)
	{
		RadarDataSet set1 = new RadarDataSet(entries, "");
		set1.setColor(getResources().getColor(R.color.main_green));
		set1.setDrawFilled(true);
		set1.setLineWidth(2f);

		ArrayList<RadarDataSet> sets = new ArrayList<RadarDataSet>();
		sets.add(set1);

		RadarData data = new RadarData(labels, sets);
		data.setValueTypeface(typeface);
		data.setValueTextSize(8f);
		data.setDrawValues(false);
		radarChart.setData(data);
		radarChart.invalidate();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// an assessment was completed; reload the scores
		if (resultCode == 256)
		{
			loadExams(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getBabyId() + "", level);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
