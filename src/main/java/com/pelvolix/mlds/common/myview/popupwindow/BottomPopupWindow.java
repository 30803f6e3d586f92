/*
 * Focusable popup that is full width and as tall as its content, inflated from a layout id and
 * shown at the bottom of the parent view's window.
 */
package com.pelvolix.mlds.common.myview.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/** 从底部弹出的窗口，内容为传入的布局 */
public class BottomPopupWindow extends PopupWindow {

	public BottomPopupWindow(Context context, int layoutId) {
		// Inflated with no parent, so root layout params in the layout file are not applied.
		super(LayoutInflater.from(context).inflate(layoutId, null),
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 设置背景后点击外部才能关闭
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setOutsideTouchable(true);
	}

	public void showPopup(View parent) {
		// Zero offsets place it flush against the bottom edge.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
