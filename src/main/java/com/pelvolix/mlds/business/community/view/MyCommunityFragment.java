/*
 * My-communities page, a plain PageFragment whose title comes from the community_mine string
 * resource through setTitle.
 */
package com.pelvolix.mlds.business.community.view;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 我的社区
 */
public class MyCommunityFragment extends PageFragment {

	public MyCommunityFragment() {
		setTitle(ResourceUtils.getString(R.string.community_mine));
	}
}
