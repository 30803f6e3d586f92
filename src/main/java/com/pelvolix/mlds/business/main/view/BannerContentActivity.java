/*
 * Shows a plain-text page whose title and body come from the launching intent's "title" and "info"
 * extras; the back image closes it.
 */
package com.pelvolix.mlds.business.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.activity.SimpleActivity;

public class BannerContentActivity extends SimpleActivity{
	private TextView titleView;
	private TextView contentView;
	
	@Override
	public int getLayout() {
		return R.layout.main_view_banner_textview_page;
	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.common_activity_title_textview);
		
		contentView = (TextView) findViewById(R.id.contentView);
	}

	@Override
	protected void initEvent() {
		
		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras, so this page must be started
		// with a bundle. A missing key only leaves its TextView empty.
		Bundle data = intent.getExtras();
		String info = data.getString("info");
		String title = data.getString("title");
		
		titleView.setText(title);
		contentView.setText(info);
		
		findViewById(R.id.common_activity_backImage)
			.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}

	@Override
	public SimpleControllerImpl getController() {
		return null;
	}


}
