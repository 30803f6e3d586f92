/*
 * Focusable popup inflated from the center-popup layout, four fifths of the screen width, with a
 * title, a content text and two buttons. Callers set these up through the getters. Constructor
 * flags hide the title or the left button, and showPopup centers the popup on the activity's decor
 * view.
 */
package com.pelvolix.mlds.common.myview.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;

/** 居中弹出的提示框：标题、内容、取消/确定按钮 */
public class CenterPopupWindow extends PopupWindow {

	private Activity mActivity;
	private TextView mTitle;
	private TextView mContent;
	private Button mLeftBtn;
	private Button mRightBtn;

	public CenterPopupWindow(Activity activity, boolean hasTitle) {
		this(activity, hasTitle, false);
	}

	public CenterPopupWindow(Activity activity, boolean hasTitle, boolean singleButton) {
		// For example, a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels. Integer division
		// rounds down.
		super(LayoutInflater.from(activity).inflate(R.layout.common_center_popup, null),
				activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
				LayoutParams.WRAP_CONTENT, true);
		// Kept so showPopup can anchor to this activity's decor view.
		mActivity = activity;
		View view = getContentView();
		mTitle = (TextView) view.findViewById(R.id.center_popup_title);
		mContent = (TextView) view.findViewById(R.id.center_popup_content);
		mLeftBtn = (Button) view.findViewById(R.id.center_popup_left_btn);
		mRightBtn = (Button) view.findViewById(R.id.center_popup_right_btn);
		// Without a title only the content and buttons show.
		if (!hasTitle) {
			mTitle.setVisibility(View.GONE);
		}
		// Single-button mode hides the left button and keeps the right one.
		if (singleButton) {
			mLeftBtn.setVisibility(View.GONE);
		}
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/** 调用方传入的是弹窗自身的内容，故以 Activity 的根视图为锚点居中显示 */
	public void showPopup(View v) {
		showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	/**
	 * Sets the content to exactly the given number of lines tall.
	 */
	public void setContentLines(int lines) {
		mContent.setLines(lines);
	}

	public TextView getTitle() {
		return mTitle;
	}

	public TextView getContent() {
		return mContent;
	}

	public Button getLeftBtn() {
		return mLeftBtn;
	}

	public Button getRightBtn() {
		return mRightBtn;
	}
}
