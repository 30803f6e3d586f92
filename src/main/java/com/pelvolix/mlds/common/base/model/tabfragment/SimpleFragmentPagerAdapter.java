/*
 * Pager adapter that builds one fragment per configured class name by reflection, titles each with
 * the matching tab string, and serves them by position.
 */
package com.pelvolix.mlds.common.base.model.tabfragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelvolix.mlds.common.base.adapter.BaseFragmentPagerAdapter;
import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.base.fragment.RefreshCarchFragment;

/**
 * 按SimpleTabBean创建各标签页
 */
public class SimpleFragmentPagerAdapter extends BaseFragmentPagerAdapter {
	private RefreshCarchFragment[] fragments;

	public SimpleFragmentPagerAdapter(FragmentManager fm, SimpleTabBean bean) {
		super(fm, bean.getTabs());
		// The array is sized by the class names, while titles are read from getTabs()[i], so the
		// tab array must be at least as long.
		fragments = new RefreshCarchFragment[bean.getClasses().length];
		for (int i = 0; i < fragments.length; i++) {
			try {
				// The class name is packageName, a dot, then the entry. For example, a.b and Home
				// give a.b.Home. The class needs a public no-arg constructor and must be a
				// PageFragment.
				fragments[i] = ((PageFragment) Class.forName(bean.getPackageName() + "."
						+ bean.getClasses()[i]).newInstance()).setTitle(bean.getTabs()[i]);
			} catch (Exception e) {
				// Any lookup, construction or cast failure is rethrown with the offending class
				// name as the message.
				throw new IllegalArgumentException(bean.getClasses()[i], e);
			}
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	public RefreshCarchFragment[] getFragments() {
		return fragments;
	}
}
