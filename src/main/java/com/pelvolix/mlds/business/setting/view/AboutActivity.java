package com.pelvolix.mlds.business.setting.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 关于
 */
public class AboutActivity extends PageActivity {
}
