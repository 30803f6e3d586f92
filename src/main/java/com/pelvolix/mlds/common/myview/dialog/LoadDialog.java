/*
 * Wraps one MyDialog created with the given context and shows or dismisses it on request.
 */
package com.pelvolix.mlds.common.myview.dialog;

import android.content.Context;

/** 持有一个等待对话框，供界面显示/关闭 */
public class LoadDialog {

	public MyDialog dialog;

	public LoadDialog(Context context) {
		dialog = new MyDialog(context);
	}

	public void loadDialogShow() {
		dialog.show();
	}

	public void loadDialogDismiss() {
		dialog.dismiss();
	}
}
