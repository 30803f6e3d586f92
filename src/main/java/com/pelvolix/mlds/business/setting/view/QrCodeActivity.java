package com.pelvolix.mlds.business.setting.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 二维码
 */
public class QrCodeActivity extends PageActivity {
}
