/*
 * Fragment base that mirrors SimpleActivity: it inflates getLayout into baseView, then calls
 * initView and initEvent in that order, and returns baseView as the fragment's view.
 */
package com.pelvolix.mlds.common.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvolix.mlds.common.base.activity.BaseFragment;

/**
 * Fragment基类：加载布局后依次调用initView、initEvent
 */
public abstract class SimpleFragment extends BaseFragment {
	protected View baseView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching, since the fragment manager adds the returned view to
		// container itself.
		baseView = inflater.inflate(getLayout(), container, false);
		initView();
		initEvent();
		return baseView;
	}

	public abstract int getLayout();

	protected void initView() {
	}

	protected abstract void initEvent();

	@Override
	public String setMobclickAgentName() {
		// Shared statistics page name, used unless a subclass overrides it.
		return "MainScreen";
	}
}
