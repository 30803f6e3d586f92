/*
 * Adds to BaseFragment a refresh hook plus a flag recording that cached data was refreshed;
 * PageFragment's hook only sets the flag to true.
 */
package com.pelvolix.mlds.common.base.fragment;

import com.pelvolix.mlds.common.base.activity.BaseFragment;

/**
 * 先显示缓存、切换到该页时再刷新的Fragment
 */
public abstract class RefreshCarchFragment extends BaseFragment {
	/** 是否已刷新过缓存数据 */
	protected boolean refreshCarchData;

	public abstract void refreshCarchData();
}
