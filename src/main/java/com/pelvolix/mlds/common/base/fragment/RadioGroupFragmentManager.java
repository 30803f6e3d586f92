/*
 * Switches which fragment is visible in one container and remembers the current one; unlike
 * FragmentController, it matches by fragment instance, not by tag.
 */
package com.pelvolix.mlds.common.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在同一容器中切换Fragment：隐藏当前的，显示（或添加）选中的
 */
public class RadioGroupFragmentManager {
	private FragmentManager fm;
	private int containerId;
	private Fragment current;

	public RadioGroupFragmentManager(FragmentManager fm, int containerId) {
		this.fm = fm;
		this.containerId = containerId;
	}

	public void switchFragments(Fragment fragment) {
		FragmentTransaction ft = fm.beginTransaction();
		if (current != null && current != fragment) {
			ft.hide(current);
		}
		// A fragment not yet added is added without a tag, so callers must keep the instances to
		// switch back to them.
		if (fragment.isAdded()) {
			ft.show(fragment);
		} else {
			ft.add(containerId, fragment);
		}
		ft.commit();
		current = fragment;
	}
}
