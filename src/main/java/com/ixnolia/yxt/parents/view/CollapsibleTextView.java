/*
 * Holds a text view and a toggle label that switches the text between collapsed and expanded
 * states when tapped. setDesc or a tap sets expandPending and requests layout; the next onLayout
 * then reads the laid-out line count and either hides the toggle or posts CollapsibleTextUpdater
 * to run after the layout pass. A registered DescOpClickListener is told the new state after every
 * tap.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

public class CollapsibleTextView extends LinearLayout implements android.view.View.OnClickListener
{
	public static final int STATE_NONE = 0;
	public static final int STATE_SPREAD = 2;
	public static final int STATE_SHRINKUP = 1;
	private boolean expandPending = false;
	TextView contentView;
	TextView toggleView;
	String spreadText;// 展开的文字
	String shrinkText;// 缩起
	int state;

	private CollapsibleTextView.DescOpClickListener descOpListener = null;


	public CollapsibleTextView(Context context)
	{
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		spreadText=context.getString(R.string.spread_desc);
		shrinkText=context.getString(R.string.shrink_desc);

		// View.inflate with a root returns that root, so the -1 top padding applies to this view
		// itself.
		View.inflate(context, R.layout.collapsible_text_view, this).setPadding(
				0, -1, 0, 0);

		contentView = (TextView) super.findViewById(R.id.textView1);
		toggleView = (TextView) super.findViewById(R.id.textView2);
		toggleView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		expandPending = true;
		// In STATE_NONE the state is left as it is, yet a relayout is still requested and the
		// listener still called.
		if (state == STATE_SPREAD)
		{
			state = STATE_SHRINKUP;
		} else if (state == STATE_SHRINKUP)
		{
			state = STATE_SPREAD;
		}
		requestLayout();
		if (this.descOpListener != null)
			this.descOpListener.clickListener(state);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
    		int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (expandPending)
		{
			expandPending = false;
			// The line count is only valid after layout, which is why this check waits for
			// onLayout; text of three lines or fewer needs no toggle.
			int lineCount = contentView.getLineCount();
			if (lineCount <= 3)
			{
				state = STATE_NONE;
				toggleView.setVisibility(View.GONE);
				contentView.setMaxLines(4);
			} else
			{
				post(new CollapsibleTextUpdater(this));
			}
		}
	}

	/**
	 * @param state
	 *            (定义 在CollapsibleTextView中) STATE_SHRINKUP or STATE_SPREAD
	 */
	public final void setDesc(CharSequence text, TextView.BufferType bufferType,
			int state, CollapsibleTextView.DescOpClickListener listener)
	{
		// A null listener keeps any earlier one; any state other than the two named ones falls
		// back to STATE_SHRINKUP.
		if (listener != null)
			this.descOpListener = listener;
		contentView.setText(text, bufferType);
		if (state == STATE_SHRINKUP || state == STATE_SPREAD)
		{
			this.state = state;
		} else
		{
			this.state = STATE_SHRINKUP;
		}
		expandPending = true;
		requestLayout();
	}

	public interface DescOpClickListener
		{
			public void clickListener(int state);
		}
}
