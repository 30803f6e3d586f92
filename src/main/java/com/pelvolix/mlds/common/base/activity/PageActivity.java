/*
 * Default SimpleActivity that binds the shared title bar, makes back call finish and shows the
 * activity's own title. Subclasses override the layout or initEvent to show other content, and
 * contentView is left for them to fill.
 */
package com.pelvolix.mlds.common.base.activity;

import android.view.View;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;

/**
 * 普通页面：标题栏显示页面标题，内容区显示传入的内容
 */
public class PageActivity extends SimpleActivity {
	protected TextView titleView;
	protected TextView contentView;

	@Override
	public int getLayout() {
		return R.layout.main_view_banner_textview_page;
	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.common_activity_title_textview);
		contentView = (TextView) findViewById(R.id.contentView);
		findViewById(R.id.common_activity_backImage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initEvent() {
		// getTitle is the Activity's title, such as its manifest label, not an intent value.
		titleView.setText(getTitle());
	}

	@Override
	public SimpleControllerImpl getController() {
		// Returns null; this page has no controller.
		return null;
	}
}
