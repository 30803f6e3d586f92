/*
 * Live page whose title is entry position of the my_live_pager_tabs array, so each subclass picks
 * a slot.
 */
package com.pelvolix.mlds.business.live.base;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 直播页面：标题为my_live_pager_tabs中的第position项
 */
public class BaseLiveFragment extends PageFragment {

	protected BaseLiveFragment(int position) {
		// Position must be below the array length; LivePagerFragment passes 0 and
		// LiveHistoryPagerFragment passes 1.
		setTitle(ResourceUtils.getStringArray(R.array.my_live_pager_tabs)[position]);
	}
}
