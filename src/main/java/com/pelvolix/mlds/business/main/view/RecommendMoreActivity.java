package com.pelvolix.mlds.business.main.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 推荐更多：标题为传入的TAGNAME
 */
public class RecommendMoreActivity extends PageActivity {

	/**
	 * Replaces PageActivity's title, which is the activity title, with the caller's TAGNAME extra;
	 * a missing extra shows empty text.
	 */
	@Override
	protected void initEvent() {
		titleView.setText(getIntent().getStringExtra("TAGNAME"));
	}
}
