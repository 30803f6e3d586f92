/*
 * Holds a package name and parallel title and class-name string arrays, loaded once from resource
 * ids.
 */
package com.pelvolix.mlds.common.base.model.tabfragment;

import com.pelvolix.mlds.common.utils.ResourceUtils;

/**
 * 标签页配置：标题、类名、标签三个并列数组，类名相对packageName；页面只用到标题与类名
 */
public class SimpleTabBean {
	private String packageName;
	private String[] tabs;
	private String[] classes;

	public SimpleTabBean(String packageName, int tabsArray, int classArray, int tagArray) {
		this.packageName = packageName;
		// Both arrays are read through the application context when the object is built.
		tabs = ResourceUtils.getStringArray(tabsArray);
		classes = ResourceUtils.getStringArray(classArray);
	}

	public String getPackageName() {
		return packageName;
	}

	public String[] getTabs() {
		return tabs;
	}

	public String[] getClasses() {
		return classes;
	}
}
