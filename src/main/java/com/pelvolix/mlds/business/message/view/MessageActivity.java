package com.pelvolix.mlds.business.message.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 消息
 */
public class MessageActivity extends PageActivity {
}
