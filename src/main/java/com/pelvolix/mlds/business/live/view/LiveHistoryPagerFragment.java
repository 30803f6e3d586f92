/*
 * Live history page, titled from slot 1 of my_live_pager_tabs through BaseLiveFragment.
 */
package com.pelvolix.mlds.business.live.view;

import com.pelvolix.mlds.business.live.base.BaseLiveFragment;

/**
 * 历史直播
 */
public class LiveHistoryPagerFragment extends BaseLiveFragment {

	public LiveHistoryPagerFragment() {
		super(1);
	}
}
