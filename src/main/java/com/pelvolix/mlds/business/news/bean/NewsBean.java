/*
 * LitePal row for one news item. The two save_cache fields are set through setters before saving
 * and tag each row with a user id and org; no getter reads them.
 */
package com.pelvolix.mlds.business.news.bean;

import org.litepal.crud.DataSupport;

/**
 * 资讯，本地缓存按用户与机构区分
 */
public class NewsBean extends DataSupport {
	private String name;
	private String url;
	private String save_cache_user_id;
	private String save_cache_org;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setSave_cache_user_id(String save_cache_user_id) {
		this.save_cache_user_id = save_cache_user_id;
	}

	public void setSave_cache_org(String save_cache_org) {
		this.save_cache_org = save_cache_org;
	}
}
