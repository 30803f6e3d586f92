/*
 * Bottom menu that pairs each child button with a PageFragment titled by the button's text, and
 * shows that fragment when the button is checked. Call setFragment after the group is attached to
 * its parent and before any button is checked. It builds the fragments array and the manager that
 * onCheckedChanged relies on.
 */
package com.pelvolix.mlds.common.base.model.tabbottom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvolix.mlds.common.base.fragment.PageFragment;
import com.pelvolix.mlds.common.base.fragment.RadioGroupFragmentManager;

/**
 * 底部菜单：每个按钮对应一个页面，页面显示在布局中紧挨本菜单之前的容器里
 */
public class SimpleRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
	private Fragment[] fragments;
	private RadioGroupFragmentManager manager;

	public SimpleRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 为每个按钮创建页面 */
	public void setFragment() {
		ViewGroup parent = (ViewGroup) getParent();
		// The container is the sibling just before this group, so the group must not be its
		// parent's first child.
		int containerId = parent.getChildAt(parent.indexOfChild(this) - 1).getId();
		manager = new RadioGroupFragmentManager(
				((FragmentActivity) getContext()).getSupportFragmentManager(), containerId);
		// There is one fragment per child, and each child is cast to RadioButton.
		fragments = new Fragment[getChildCount()];
		for (int i = 0; i < fragments.length; i++) {
			fragments[i] = new PageFragment().setTitle(((RadioButton) getChildAt(i)).getText());
		}
		// The listener is registered last, so check events only arrive once the fragments and the
		// manager exist.
		setOnCheckedChangeListener(this);
	}

	/** 选中第position个按钮并显示其页面 */
	public void setCurrentItem(int position) {
		((RadioButton) getChildAt(position)).setChecked(true);
	}

	public Fragment[] getFragments() {
		return fragments;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked id back to a child position. For example, checking the third button
		// gives index 2 and shows fragments[2].
		manager.switchFragments(fragments[indexOfChild(findViewById(checkedId))]);
	}
}
