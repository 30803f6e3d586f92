/*
 * Waiting-for-answer tab, a plain PageFragment whose title comes from the ask_waiting string
 * resource through setTitle.
 */
package com.pelvolix.mlds.business.ask.view;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 待解答
 */
public class WaitingAnswerTabFragment extends PageFragment {

	public WaitingAnswerTabFragment() {
		setTitle(ResourceUtils.getString(R.string.ask_waiting));
	}
}
