/*
 * Center popup with the offline title and the caller's question, shown as soon as it is built. The
 * right button dismisses it and runs continueControl; the left button only dismisses it.
 */
package com.pelvolix.mlds.common.myview.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelvolix.mlds.business.main.R;

/** 无网络时询问是否打开离线内容，构造即显示 */
public class OpenOfflinePopWindow extends CenterPopupWindow {

	public interface OpenOfflineImpl {
		void continueControl();
	}

	public OpenOfflinePopWindow(Context context, String question, final OpenOfflineImpl impl) {
		// The context must be an Activity, or the cast throws.
		super((Activity) context, true);
		getTitle().setText(R.string.common_offline_title);
		getContent().setText(question);
		getRightBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses first, so the caller's action runs with the popup closed.
				dismiss();
				impl.continueControl();
			}
		});
		getLeftBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		showPopup(getContentView());
	}
}
