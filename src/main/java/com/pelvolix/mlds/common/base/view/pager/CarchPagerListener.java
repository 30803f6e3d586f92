/*
 * Page-change listener that asks the fragment at the selected position to refresh its cached data.
 */
package com.pelvolix.mlds.common.base.view.pager;

import android.support.v4.view.ViewPager;

import com.pelvolix.mlds.common.base.fragment.RefreshCarchFragment;

/**
 * 切换到某页时刷新该页的缓存数据
 */
public class CarchPagerListener extends ViewPager.SimpleOnPageChangeListener {
	private RefreshCarchFragment[] fragments;

	public CarchPagerListener(RefreshCarchFragment[] fragments) {
		this.fragments = fragments;
	}

	@Override
	public void onPageSelected(int position) {
		// Null slots are skipped, but the array must cover every pager position or indexing fails.
		if (fragments[position] != null) {
			fragments[position].refreshCarchData();
		}
	}
}
