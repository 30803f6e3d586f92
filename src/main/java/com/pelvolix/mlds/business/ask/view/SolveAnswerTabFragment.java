/*
 * Solved-questions tab, a plain PageFragment whose title comes from the ask_solved string resource
 * through setTitle.
 */
package com.pelvolix.mlds.business.ask.view;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 已解决
 */
public class SolveAnswerTabFragment extends PageFragment {

	public SolveAnswerTabFragment() {
		setTitle(ResourceUtils.getString(R.string.ask_solved));
	}
}
