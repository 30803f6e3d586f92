/*
 * Base activity that fixes the order in onCreate: setContentView with getLayout, then initView to
 * find views, then initEvent to fill them.
 */
package com.pelvolix.mlds.common.base.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity基类：设置布局后依次调用initView、initEvent
 */
public abstract class SimpleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout());
		// Because initEvent always runs after this, it can rely on the views that initView found.
		initView();
		initEvent();
	}

	public abstract int getLayout();

	protected abstract void initView();

	protected abstract void initEvent();

	public abstract SimpleControllerImpl getController();

	/** 页面控制器 */
	public interface SimpleControllerImpl {
	}
}
