/*
 * Keeps list pages' local cache in LitePal tables: a page stores at most CACHE_SIZE rows through
 * its own UpdateBeanInterface, later reads back only the rows tagged with the current user and
 * organisation, and copies them into its adapter list.
 */
package com.pelvolix.mlds.component.listcache;

import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.common.base.view.listview.BasePullToRefreshListView;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 列表本地缓存
 */
public class ListCacheUtils {
	/** 最多缓存条数 */
	public static final int CACHE_SIZE = 20;

	public static void delete(Class<?> cls) {
		DataSupport.deleteAll(cls);
	}

	public static void saveCache(List<?> list, UpdateBeanInterface update) {
		// The callback gets the list length capped at the limit. For a 35-row list it gets size
		// 20; for a 5-row list it gets 5.
		update.updateSaveData(list, Math.min(list.size(), CACHE_SIZE));
	}

	/** 当前用户、机构缓存的数据 */
	public static <T> List<T> loadLocalCache(Class<T> cls) {
		return DataSupport.where("save_cache_user_id = ? and save_cache_org = ?",
				ZXYApplication.getUserId_2(), ZXYApplication.getLogin_Org()).find(cls);
	}

	/** 用缓存数据填充列表 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void refreshData(List list, List cache, BasePullToRefreshListView listView) {
		list.clear();
		list.addAll(cache);
		listView.setHasCarchData(!cache.isEmpty());
	}
}
