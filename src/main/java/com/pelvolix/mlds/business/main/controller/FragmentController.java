/*
 * Switches the main content area between modules, one fragment per tag: it hides the previous
 * fragment, shows or adds the chosen one, then asks the owning activity to show the new title. A
 * single shared instance follows the current activity, and current tracks which module is visible.
 */
package com.pelvolix.mlds.business.main.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pelvolix.mlds.business.main.R;

/**
 * 主界面内容区的模块切换
 */
public class FragmentController {
	private static FragmentController instance;
	private FragmentActivity activity;
	private SwitchFragmentImpl switchImpl;
	private Fragment current;

	private FragmentController(FragmentActivity activity, SwitchFragmentImpl switchImpl) {
		this.activity = activity;
		this.switchImpl = switchImpl;
	}

	public static FragmentController getInstance(FragmentActivity activity, SwitchFragmentImpl switchImpl) {
		// A different activity gets a fresh controller with current reset to null. For the same
		// activity, the switchImpl from the first call is kept and later ones are ignored.
		if (instance == null || instance.activity != activity) {
			instance = new FragmentController(activity, switchImpl);
		}
		return instance;
	}

	/** 显示tag对应的模块，没有时按类名创建；隐藏当前模块 */
	public Fragment selectModel(String className, String tag, String title) {
		FragmentManager fm = activity.getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag(tag);
		FragmentTransaction ft = fm.beginTransaction();
		// When the visible module is selected again, nothing is hidden and it is only shown again.
		if (current != null && current != fragment) {
			ft.hide(current);
		}
		if (fragment == null) {
			// For example, selecting an unknown tag adds a new instance into main_content under
			// that tag, so a later call with the same tag finds it and shows it instead of
			// creating another.
			fragment = Fragment.instantiate(activity, className);
			ft.add(R.id.main_content, fragment, tag);
		} else {
			ft.show(fragment);
		}
		ft.commit();
		current = fragment;
		switchImpl.switchTitle(title);
		return fragment;
	}

	/** 切换模块后由界面显示标题 */
	public interface SwitchFragmentImpl {
		void switchTitle(String title);
	}
}
