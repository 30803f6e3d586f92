/*
 * Contract a page implements for BasePullToRefreshListView. It supplies where the list view lives,
 * the request URL and parameters, the item class for parsing, hooks around parsing, and the
 * adapter and list that parsed items go into.
 */
package com.pelvolix.mlds.common.base.view.listview;

import android.view.View;

import com.pelvolix.mlds.common.base.adapter.ListAdapter;

import java.util.List;
import java.util.Map;

/**
 * BasePullToRefreshListView向页面取得的数据与回调
 */
public interface ListCallBack {
	/** 包含common_refresh_list的页面 */
	View getBaseView();

	String requestTaskUrl();

	/** 页面可增改的请求参数（已含分页参数） */
	Map<String, Object> requestTaskParams(Map<String, Object> params);

	/** 列表项的类 */
	Class<?> parseClass();

	/**
	 * Called with the raw reply before item parsing starts.
	 */
	void startParseJson(String result);

	/**
	 * Called after items are added and before the adapter is notified.
	 */
	void endParseJson(String result);

	ListAdapter getAdapter();

	/**
	 * The list that is cleared and appended to, so it must support clear and addAll.
	 */
	@SuppressWarnings("rawtypes")
	List getList();

	/** 显示本地缓存 */
	@SuppressWarnings("rawtypes")
	List loadLocalCache();
}
