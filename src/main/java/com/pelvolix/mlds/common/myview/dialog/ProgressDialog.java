/*
 * Untitled dialog with a progress bar and a percent label, both updated by setProgress. Touches
 * outside it do not cancel it.
 */
package com.pelvolix.mlds.common.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;

/** 进度对话框：横向进度条 + 百分比 */
public class ProgressDialog extends Dialog {

	private ProgressBar mProgressBar;
	private TextView mProgressText;

	public ProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_dialog_progress);
		setCanceledOnTouchOutside(false);
		mProgressBar = (ProgressBar) findViewById(R.id.dialog_progress_bar);
		mProgressText = (TextView) findViewById(R.id.dialog_progress_text);
	}

	/** percent: 0..100 */
	public void setProgress(int percent) {
		mProgressBar.setProgress(percent);
		// For example, 42 sets the bar to 42 and the text to 42%. The text shows the value as
		// given, without clamping it to 0..100.
		mProgressText.setText(percent + "%");
	}
}
