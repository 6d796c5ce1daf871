/*
 * Title bar view that inflates layout_topctrlbar into itself: a left area with an icon and text, a
 * centered title, a right text button and an unread dot. Clicks on the right text go to the right
 * callback and clicks on the left area to the left callback. Both callbacks are optional and can
 * be set at any time after construction.
 */
package com.dalbedor.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.comproject.R;

/**
 * 顶部标题栏：左侧返回图标或文字，中间标题，右侧文字按钮，未读红点
 */
public class TopCtrlBar extends LinearLayout implements View.OnClickListener {

	private View layout_topCtrlBar;

	private ImageView leftIcon;

	private TextView leftText;

	private TextView title;

	private TextView rightText;

	private View unRead;

	private ILBarClickCallBack lBarClickCallBack;

	private IRBarClickCallBack rBarClickCallBack;

	public TopCtrlBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_topctrlbar, this, true);
		layout_topCtrlBar = findViewById(R.id.layout_topCtrlBar);
		leftIcon = (ImageView) findViewById(R.id.topbar_left_icon);
		leftText = (TextView) findViewById(R.id.topbar_left_text);
		title = (TextView) findViewById(R.id.topbar_title);
		rightText = (TextView) findViewById(R.id.topbar_right_text);
		unRead = findViewById(R.id.topbar_unread);
		// The whole left container takes clicks, not just its icon or text.
		findViewById(R.id.topbar_left).setOnClickListener(this);
		rightText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only two views use this listener, so any view other than rightText is the left
		// container; an unset callback makes the click do nothing.
		if (v == rightText) {
			if (rBarClickCallBack != null) {
				rBarClickCallBack.onClick();
			}
		} else if (lBarClickCallBack != null) {
			lBarClickCallBack.onClick();
		}
	}

	public void SetTitle(String text) {
		title.setText(text);
	}

	public void SetLText(String text) {
		leftText.setText(text);
		// Null or empty text hides the view with GONE, so it takes no space.
		leftText.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void SetRText(String text) {
		rightText.setText(text);
		rightText.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
	 */
	public void SetLIconVisibility(int visibility) {
		leftIcon.setVisibility(visibility);
	}

	public void SetUnReadVisibility(int visibility) {
		unRead.setVisibility(visibility);
	}

	public View getLayout_topCtrlBar() {
		return layout_topCtrlBar;
	}

	public void setLBarClickCallBack(ILBarClickCallBack callBack) {
		lBarClickCallBack = callBack;
	}

	public void setRBarClickCallBack(IRBarClickCallBack callBack) {
		rBarClickCallBack = callBack;
	}

	public interface ILBarClickCallBack {
		void onClick();
	}

	public interface IRBarClickCallBack {
		void onClick();
	}
}
