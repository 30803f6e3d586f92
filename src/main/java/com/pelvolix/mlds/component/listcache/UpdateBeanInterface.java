/*
 * Lets each page decide how ListCacheUtils.saveCache stores its rows. size is the list length
 * capped at CACHE_SIZE.
 */
package com.pelvolix.mlds.component.listcache;

import java.util.List;

/**
 * 保存列表缓存时由页面给数据打上缓存标记并保存
 */
public interface UpdateBeanInterface {
	void updateSaveData(List<?> cacheDatas, int size);
}
