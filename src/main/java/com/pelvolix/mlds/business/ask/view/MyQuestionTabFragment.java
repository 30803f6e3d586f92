/*
 * Shows the "my questions" radio tabs and remembers the chosen tab index. The view may not exist
 * yet when a tab is chosen, so onCreateView applies the stored index once it inflates the group.
 */
package com.pelvolix.mlds.business.ask.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.activity.BaseFragment;

/**
 * 我的问题：待解答、已解决两个子标签
 */
public class MyQuestionTabFragment extends BaseFragment {
	private RadioGroup mRgHost;
	/**
	 * Defaults to 0, so the first button is checked when no tab was chosen before the view was
	 * created.
	 */
	private int selectIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout root must be a RadioGroup whose children are RadioButtons, because
		// setSelectIndex casts its child at index.
		mRgHost = (RadioGroup) inflater.inflate(R.layout.ask_my_question, container, false);
		setSelectIndex(selectIndex);
		return mRgHost;
	}

	/** 选中第index个子标签，界面未创建时在创建后选中 */
	public void setSelectIndex(int index) {
		selectIndex = index;
		// Before onCreateView the index is only stored; for example, 1 later checks the second
		// button. The index must be a valid child position of the group.
		if (mRgHost != null) {
			((RadioButton) mRgHost.getChildAt(index)).setChecked(true);
		}
	}

	@Override
	public String setMobclickAgentName() {
		return "MainScreen";
	}
}
