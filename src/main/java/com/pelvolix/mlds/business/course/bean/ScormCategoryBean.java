/*
 * Course directory node that forms a tree: each chapter is another ScormCategoryBean with its own
 * name, url and possibly chapters. HomeController rejects roots without chapters.
 */
package com.pelvolix.mlds.business.course.bean;

import java.util.List;

/**
 * 课程目录：课程名与章节，章节本身也是一个目录项（名称与地址）
 */
public class ScormCategoryBean {
	private String name;
	private String url;
	private List<ScormCategoryBean> chapters;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public List<ScormCategoryBean> getChapters() {
		return chapters;
	}
}
