/*
 * Immutable pair of title and icon name for one home function entry, built in code through the
 * constructor rather than parsed.
 */
package com.pelvolix.mlds.business.main.bean;

/**
 * 首页功能模块：标题与图标名
 */
public class HomeShowBean {
	private String title;
	private String imageName;

	public HomeShowBean(String title, String imageName) {
		this.title = title;
		this.imageName = imageName;
	}

	public String getTitle() {
		return title;
	}

	public String getImageName() {
		return imageName;
	}
}
