/*
 * ListView with a pull-to-refresh header and a load-more footer. init inflates both, hides the
 * header with a top padding of minus its measured height, hides the footer and registers a scroll
 * and a touch listener. handleTouch moves refreshState between DONE, PULL_DOWN_TO_REFRESH and
 * RELEASE_TO_REFLASH from the drag distance, and reflashViewByState redraws the header for the
 * current state. Callers end a refresh with reflashComplete and a load-more with
 * reflashFooterComplete, which reset the state and hide the header or footer again.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyListView extends ListView
{
	/**刷新的状态
	 * 0 : done; 
	 * 1 : pull down to refresh 
	 * 2 : release to reflash 
	 * 3 : reflashing
	 */
	private final static int DONE = 0;

	private final static int PULL_DOWN_TO_REFRESH = 1;

	private final static int RELEASE_TO_REFLASH = 2;

	private final static int REFLASHING = 3;
	
	int state;
	int scrollState;
	 boolean isLoadingMore=false;

	private View headerView;
	
	/**头布局的高度*/
	private int headerHeight;
	
	 int firstVisibleItem;
	
	View footerView;

	int startY;// 触摸事件按下时的Y轴位置
	int refreshState;// 刷新的状态
	 boolean isRecording;// 是否开始记录，每次下拉的第一个Y位置
	/** 滚动时：最后一个可见项之后的位置，和总项数 */
	int moveDistance;
	int pullDistance;

	public MyListView.OnReflashListener mListener;
	public MyListView.OnReflashMoreListener mListener2;
	
	/**
	 * The pull only turns into RELEASE_TO_REFLASH while this equals 1.
	 */
	int firstItemTop=0;

	public MyListView(Context context)
	{
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs,defStyle);
		init(context);
	}
	
	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent, so the header has no layout params and measureView will
		// measure it.
		footerView = inflater.inflate(R.layout.reflash_more_layout, null,false);
		headerView = inflater.inflate(R.layout.reflash_layout, null,false);
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		Log.i("test", "headHeight:"+headerHeight);
		topPadding(-headerHeight);
		this.addHeaderView(headerView);
		// 正在加载更多布局
		footerView.setVisibility(View.GONE);

		this.addFooterView(footerView);
		
		this.setOnScrollListener(new MyListViewScrollListener(this));
		this.setOnTouchListener(new MyListViewTouchListener(this));
	}
	
	void handleTouch(MotionEvent ev)
	{
		// Nothing happens until isRecording is true, and startY must already hold the Y where the
		// drag began.
		if (isRecording)
		{
			int moveDistance = (int) ev.getY() - startY;
			// Example with headerHeight 100: a 150 px drag gives pullDistance 50, so the header's
			// top padding is 50 and the whole header plus 50 px shows; since 150 exceeds 130, the
			// state moves to RELEASE_TO_REFLASH.
			int pullDistance = moveDistance - headerHeight;
			switch (refreshState)
			{
			case DONE:
				if (moveDistance > 0)
				{
					refreshState = PULL_DOWN_TO_REFRESH;
					reflashViewByState();
				}
				break;
			case PULL_DOWN_TO_REFRESH:
				topPadding(pullDistance);
				if (moveDistance > headerHeight+30 && firstItemTop == 1)
				{
					refreshState = RELEASE_TO_REFLASH;
					reflashViewByState();
				}
				break;
			case RELEASE_TO_REFLASH:
				topPadding(pullDistance);
				if (moveDistance < headerHeight+30)
				{
					refreshState = PULL_DOWN_TO_REFRESH;
					reflashViewByState();
				}else if (moveDistance <= 0)// 导致关闭HeadView
				{
					refreshState = DONE;
					isRecording = false;
					reflashViewByState();
				}
				break;
			}
		}
	}

	/**
	 * 计算headView的宽度及高度
	 * 
	 * @param child
	 *            HeadView
	 */
	public void measureView(View child)
	{
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		// Only a view without layout params is measured; its width and height then come from
		// unspecified specs, so the header reports its natural height.
		if (lp == null)
		{
			lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
			int lpHeight = lp.height;
			int childHeightSpec;
			if (lpHeight > 0)
			{
				childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
						MeasureSpec.EXACTLY);
			} else
			{
				childHeightSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}
			child.measure(childWidthSpec, childHeightSpec);
		}
	}

	/**
	 * 刷新完毕 修改刷新的状态信息
	 */
	public void reflashComplete()
	{
		refreshState = DONE;
		isRecording = false;
		reflashViewByState();// 刷新当前刷新的状态
		TextView lastUpdatedTextView = (TextView) headerView
				.findViewById(R.id.reflashCurrentDate);
		// Stamps the finish time into the header's last-updated text.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 hh:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		lastUpdatedTextView.setText(time);
	}
	
	/** 刷新多页完毕 修改刷新的状态信息*/
	public void reflashFooterComplete()
	{
		isLoadingMore = false;
		footerView.setVisibility(View.GONE);
	}

	public void reflashViewByState()
	{
		TextView tip = (TextView) headerView.findViewById(R.id.reflashByStates);
		
		ImageView arrowUp = (ImageView) headerView
				.findViewById(R.id.reflashArrowUp);
		ProgressBar progress = (ProgressBar) headerView
				.findViewById(R.id.reflashProgress);

		// Both 500 ms rotations are rebuilt on every call; fillAfter keeps the arrow at its end
		// angle, flipped while releasing and turned back while pulling.
		RotateAnimation anim = new RotateAnimation(0, 180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		RotateAnimation anim1 = new RotateAnimation(180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim1.setDuration(500);
		anim1.setFillAfter(true);
		switch (refreshState)
		{
		case DONE:
			arrowUp.clearAnimation();
			// Minus the header height hides it fully above the list.
			topPadding(-headerHeight);
			break;
		case PULL_DOWN_TO_REFRESH:
			arrowUp.setVisibility(View.VISIBLE);
			progress.setVisibility(View.GONE);
			arrowUp.clearAnimation();
			arrowUp.setAnimation(anim1);

			tip.setText("下拉可以刷新");
			break;
		case RELEASE_TO_REFLASH:
			arrowUp.setVisibility(View.VISIBLE);
			progress.setVisibility(View.GONE);
			arrowUp.clearAnimation();
			arrowUp.setAnimation(anim);

			tip.setText("松开可以刷新");
			break;
		case REFLASHING:
			// While refreshing, the header gets a 50 px top padding and shows the spinner in place
			// of the arrow.
			topPadding(50);
			
			arrowUp.clearAnimation();
			arrowUp.setVisibility(View.GONE);
			progress.setVisibility(View.VISIBLE);

			tip.setText("正在刷新");
			break;
		}
	}

	public void setOnReflashListener(MyListView.OnReflashListener mListener)
	{
		this.mListener = mListener;
	}

	public void setOnReflashMoreListener(MyListView.OnReflashMoreListener mListener)
	{
		this.mListener2 = mListener;
	}

	public void topPadding(int topPadding)
	{
		// Only the top padding changes; negative values pull the header's content up out of sight.
		headerView.setPadding(headerView.getPaddingLeft(), topPadding,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
		headerView.invalidate();
	}

	public interface OnReflashMoreListener
		{
			public void onReflashMore();
		}

	public interface OnReflashListener
		{
			public void onrReflash();
		}
}
