/*
 * Tabbed screen whose child fragments come from three array resources holding tab titles, fragment
 * classes and tags. initEvent builds the adapter, and BaseTabsPager then fetches it through
 * setAdapter, so the adapter must exist before the pager is created. Activity results that reach
 * this fragment are passed on to its children.
 */
package com.pelvolix.mlds.business.survey.view;

import android.content.Intent;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.adapter.BaseFragmentPagerAdapter;
import com.pelvolix.mlds.common.base.fragment.SimpleFragment;
import com.pelvolix.mlds.common.base.model.tabfragment.SimpleFragmentPagerAdapter;
import com.pelvolix.mlds.common.base.model.tabfragment.SimpleTabBean;
import com.pelvolix.mlds.common.base.view.pager.BaseTabsPager;
import com.pelvolix.mlds.common.base.view.pager.CarchPagerListener;
import com.pelvolix.mlds.common.base.view.pager.TabsPagerCallBack;

public class SurveyFragment extends SimpleFragment implements TabsPagerCallBack{
	private SimpleFragmentPagerAdapter tabAdapter;

	@Override
	public int getLayout() {
		return R.layout.common_pager_sliding_tab_trisp;
	}
	@Override
	protected void initEvent()
	{
		// This fragment's package name is passed along with the three array ids.
		tabAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager()
				, new SimpleTabBean(this.getClass().getPackage().getName()
	,R.array.survey_all_fragment_tabs
	,R.array.survey_all_fragment_class
	,R.array.survey_all_fragment_tag));
		new BaseTabsPager(baseView,this)
		.setOnPageChangeListener(new CarchPagerListener(tabAdapter.getFragments()));
	}
	@Override
	public BaseFragmentPagerAdapter setAdapter() {
		return tabAdapter;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The null check covers a result that arrives before initEvent has built the adapter; an
		// exception from either child is caught and printed.
		if(tabAdapter!=null&&tabAdapter.getFragments().length>0){
			try {
				// 将回调结果分发给前两个子Fragment
				tabAdapter.getFragments()[0].onActivityResult(requestCode, resultCode, data);
				tabAdapter.getFragments()[1].onActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
