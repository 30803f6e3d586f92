/*
 * Binds a layout's ViewPager and title strip. It finds both by id in the given view, gives the
 * pager a freshly generated view id, and installs the adapter the callback supplies.
 */
package com.pelvolix.mlds.common.base.view.pager;

import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvolix.mlds.business.main.R;

/**
 * common_pager_sliding_tab_trisp中的标签栏与ViewPager
 */
public class BaseTabsPager {
	private ViewPager pager;
	private PagerTitleStrip tabStrip;

	public BaseTabsPager(View baseView, TabsPagerCallBack callBack) {
		pager = (ViewPager) baseView.findViewById(R.id.common_tabs_pager);
		tabStrip = (PagerTitleStrip) baseView.findViewById(R.id.common_tabs_strip);
		// 页面加在activity的FragmentManager中，容器id须在activity中唯一
		pager.setId(View.generateViewId());
		// The adapter is set after the id change, so its fragments are placed in the pager under
		// the new id.
		pager.setAdapter(callBack.setAdapter());
	}

	public PagerTitleStrip getTabStrip() {
		return tabStrip;
	}

	/**
	 * setOnPageChangeListener keeps a single listener, so this replaces any set earlier.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pager.setOnPageChangeListener(listener);
	}
}
