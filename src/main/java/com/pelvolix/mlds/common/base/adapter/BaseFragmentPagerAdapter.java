/*
 * Adapter whose page count and page titles both come from the titles array; subclasses supply
 * getItem for positions 0 to length minus 1.
 */
package com.pelvolix.mlds.common.base.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 带页面标题的FragmentPagerAdapter
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
	private String[] titles;

	public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside the array throws ArrayIndexOutOfBoundsException.
		return titles[position];
	}
}
