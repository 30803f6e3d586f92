package com.pelvolix.mlds.common.base.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

	/** 统计用的页面名称 */
	public abstract String setMobclickAgentName();

	/**
	 * support-v4 r7 has no nested fragments, so pages of a module live in the activity's
	 * FragmentManager; their containers carry ids unique in the activity.
	 */
	public FragmentManager getChildFragmentManager() {
		return getFragmentManager();
	}
}
