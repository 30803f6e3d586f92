/*
 * My-live page, titled from slot 0 of my_live_pager_tabs through BaseLiveFragment.
 */
package com.pelvolix.mlds.business.live.view;

import com.pelvolix.mlds.business.live.base.BaseLiveFragment;

/**
 * 我的直播
 */
public class LivePagerFragment extends BaseLiveFragment {

	public LivePagerFragment() {
		super(0);
	}
}
