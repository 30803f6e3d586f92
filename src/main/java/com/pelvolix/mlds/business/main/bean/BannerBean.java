/*
 * LitePal-backed record for one home banner; each field becomes a column, and HomeController reads
 * every stored row back with findAll.
 */
package com.pelvolix.mlds.business.main.bean;

import org.litepal.crud.DataSupport;

/**
 * 首页banner，本地缓存
 */
public class BannerBean extends DataSupport {
	private String title;
	private String image;
	private String url;
	private String type;

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}
}
