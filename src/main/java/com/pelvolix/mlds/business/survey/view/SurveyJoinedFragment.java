package com.pelvolix.mlds.business.survey.view;

import com.pelvolix.mlds.common.base.fragment.PageFragment;

/**
 * 已参与调研
 */
public class SurveyJoinedFragment extends PageFragment {
}
