/*
 * Shows a topic passed in the intent, with its title in the title bar and its description in the
 * content text.
 */
package com.pelvolix.mlds.business.topic.view;

import com.pelvolix.mlds.business.topic.bean.TopicBean;
import com.pelvolix.mlds.common.base.activity.PageActivity;
import com.pelvolix.mlds.common.utils.ActivityUtils;

/**
 * 专题详情：显示传入专题的标题与介绍
 */
public class TopicDetailsActivity extends PageActivity {

	@Override
	protected void initEvent() {
		// The caller must put a TopicBean under ActivityUtils.BEAN; otherwise bean is null and the
		// next line throws.
		TopicBean bean = (TopicBean) getIntent().getSerializableExtra(ActivityUtils.BEAN);
		titleView.setText(bean.getTitle());
		contentView.setText(bean.getDescription());
	}
}
