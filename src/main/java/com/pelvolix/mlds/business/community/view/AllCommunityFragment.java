/*
 * All-communities page, a plain PageFragment whose title comes from the community_all string
 * resource through setTitle.
 */
package com.pelvolix.mlds.business.community.view;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 全部社区
 */
public class AllCommunityFragment extends PageFragment {

	public AllCommunityFragment() {
		setTitle(ResourceUtils.getString(R.string.community_all));
	}
}
