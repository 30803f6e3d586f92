package com.pelvolix.mlds.business.setting.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 修改密码
 */
public class UpdataPasswordActivity extends PageActivity {
}
