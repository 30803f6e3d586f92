package com.pelvolix.mlds.business.survey.view;

import com.pelvolix.mlds.common.base.fragment.PageFragment;

/**
 * 未参与调研
 */
public class SurveyUnjoinFragment extends PageFragment {
}
