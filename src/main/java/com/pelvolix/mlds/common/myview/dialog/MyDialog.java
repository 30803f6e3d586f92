/*
 * Untitled dialog built from the message layout. Its text view is looked up once and changed by
 * setMessageText.
 */
package com.pelvolix.mlds.common.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;

/** 等待对话框：转圈 + 提示文字 */
public class MyDialog extends Dialog {

	private TextView mMessageText;

	public MyDialog(Context context) {
		super(context);
		// The window feature must be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_dialog_message);
		mMessageText = (TextView) findViewById(R.id.dialog_message_text);
	}

	public void setMessageText(String text) {
		mMessageText.setText(text);
	}
}
