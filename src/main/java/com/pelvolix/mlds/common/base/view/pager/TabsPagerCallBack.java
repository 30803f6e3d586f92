/*
 * Called by BaseTabsPager's constructor to get the adapter it installs.
 */
package com.pelvolix.mlds.common.base.view.pager;

import com.pelvolix.mlds.common.base.adapter.BaseFragmentPagerAdapter;

/**
 * BaseTabsPager向页面取得适配器
 */
public interface TabsPagerCallBack {
	BaseFragmentPagerAdapter setAdapter();
}
