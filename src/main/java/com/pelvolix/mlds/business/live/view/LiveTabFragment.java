/*
 * Shows two swipeable pages, one from LivePagerFragment and one from LiveHistoryPagerFragment,
 * through a BaseTabsPager that takes its adapter from this fragment via setAdapter. The tab strip
 * is hidden. The adapter creates each page lazily, caches it in a field, and also stores it in the
 * fragments array, which is given to CarchPagerListener for page-change events. initView must run
 * before BaseTabsPager is built so that setAdapter returns a real adapter.
 */
package com.pelvolix.mlds.business.live.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvolix.mlds.business.live.base.BaseLiveFragment;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.activity.BaseFragment;
import com.pelvolix.mlds.common.base.adapter.BaseFragmentPagerAdapter;
import com.pelvolix.mlds.common.base.fragment.RefreshCarchFragment;
import com.pelvolix.mlds.common.base.view.pager.BaseTabsPager;
import com.pelvolix.mlds.common.base.view.pager.CarchPagerListener;
import com.pelvolix.mlds.common.base.view.pager.TabsPagerCallBack;
import com.pelvolix.mlds.common.utils.InflaterUtils;
import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 我的直播
 */

public class LiveTabFragment extends BaseFragment implements
        TabsPagerCallBack {

    private View baseView;
    private String[] tabTitles;// 标题栏
    private TabsFragmentAdapter adapter;

    private LivePagerFragment livePagerFragment;//我的直播
    private LiveHistoryPagerFragment historyPagerFragment;//最新直播

    /**
     * Index 0 holds the live page and index 1 the history page, each filled when the adapter first
     * creates it.
     */
    private RefreshCarchFragment[] fragments;


    @Override
    public String setMobclickAgentName() {
        return "MainScreen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        baseView = InflaterUtils.inflater(inflater,
                R.layout.common_pager_sliding_tab_trisp);
        initView();
        // Allocated before BaseTabsPager is built, because getItem writes into this array.
        fragments = new RefreshCarchFragment[2];
        // 滑动
        BaseTabsPager tabsPager = new BaseTabsPager(baseView, this);
        tabsPager.getTabStrip().setVisibility(View.GONE);
        // The listener shares the same array, so it sees pages as getItem adds them.
        tabsPager.setOnPageChangeListener(new CarchPagerListener(fragments));
        return baseView;
    }

    /**
     * 设置数据
     */
    private void initView() {
        tabTitles = ResourceUtils
                .getStringArray(R.array.my_live_pager_tabs);
        // Using the child FragmentManager nests the pages within this fragment.
        adapter = new TabsFragmentAdapter(getChildFragmentManager(), tabTitles);
    }

    public class TabsFragmentAdapter extends BaseFragmentPagerAdapter {

        public TabsFragmentAdapter(FragmentManager fm, String[] tabTitles) {
            super(fm, tabTitles);
        }

        @Override
        public Fragment getItem(int position) {
            BaseLiveFragment fragment = null;
            // A position other than 0 or 1 returns null.
            switch (position) {
                case 0:
                    if (livePagerFragment == null) {
                        livePagerFragment = new LivePagerFragment();
                        // The array slot is written only on creation, which keeps it matching the
                        // cached field.
                        fragments[0] = livePagerFragment;
                    }
                    fragment = livePagerFragment;
                    break;

                case 1:
                    if (historyPagerFragment == null) {
                        historyPagerFragment = new LiveHistoryPagerFragment();
                        fragments[1] = historyPagerFragment;
                    }
                    fragment = historyPagerFragment;
                    break;
            }
            return fragment;
        }
    }

    @Override
    public BaseFragmentPagerAdapter setAdapter() {
        return adapter;
    }
}
