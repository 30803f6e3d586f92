/*
 * Placeholder module page that shows only its title in a padded TextView; the title travels in the
 * fragment arguments under TITLE.
 */
package com.pelvolix.mlds.common.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 模块的普通页面：只显示标题
 */
public class PageFragment extends RefreshCarchFragment {
	public static final String TITLE = "title";

	/** 页面标题，须在页面显示之前设置 */
	public PageFragment setTitle(CharSequence title) {
		// Kept in arguments so the title survives re-creation of the fragment. A fresh Bundle
		// replaces any earlier arguments, and setArguments throws once the fragment is active.
		Bundle args = new Bundle();
		args.putCharSequence(TITLE, title);
		setArguments(args);
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView title = new TextView(getActivity());
		title.setPadding(30, 30, 30, 30);
		// Without setTitle the arguments are null and the text stays empty.
		if (getArguments() != null) {
			title.setText(getArguments().getCharSequence(TITLE));
		}
		return title;
	}

	@Override
	public void refreshCarchData() {
		refreshCarchData = true;
	}

	@Override
	public String setMobclickAgentName() {
		// For example, "SolveAnswerTabFragment" for that subclass.
		return getClass().getSimpleName();
	}
}
