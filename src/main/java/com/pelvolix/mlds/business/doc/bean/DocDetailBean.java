/*
 * Parsed doc detail; HomeController returns it only when its url is non-empty.
 */
package com.pelvolix.mlds.business.doc.bean;

/**
 * 文档详情
 */
public class DocDetailBean {
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
