package com.pelvolix.mlds.business.ask.view;

import com.pelvolix.mlds.common.base.activity.PageActivity;

/**
 * 提问
 */
public class AskQuestionsSearchActivity extends PageActivity {
}
