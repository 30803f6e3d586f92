package com.pelvolix.mlds.business.setting.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends PageActivity {
}
