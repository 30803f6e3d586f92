/*
 * Serializable pair of url and title passed as an intent extra; BaseHTMLActivity loads the url and
 * shows the title.
 */
package com.pelvolix.mlds.common.base.bean;

import java.io.Serializable;

/**
 * 网页参数：地址与标题
 */
public class HTMLParamsBean implements Serializable {
	private String url;
	private String title;

	public HTMLParamsBean(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}
}
