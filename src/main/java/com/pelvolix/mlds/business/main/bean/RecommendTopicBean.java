/*
 * LitePal row for one recommended topic with its course, doc and browse counts. HomeController
 * replaces the whole table with saveRecommendTopic and reads it back with getRecommendTopic. It
 * has only getters.
 */
package com.pelvolix.mlds.business.main.bean;

import org.litepal.crud.DataSupport;

/**
 * 首页推荐专题，本地缓存
 */
public class RecommendTopicBean extends DataSupport {
	private String my_id;
	private String cover;
	private String description;
	private String title;
	private int course_count;
	private int doc_count;
	private int browse_count;

	public String getMy_id() {
		return my_id;
	}

	public String getCover() {
		return cover;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public int getCourse_count() {
		return course_count;
	}

	public int getDoc_count() {
		return doc_count;
	}

	public int getBrowse_count() {
		return browse_count;
	}
}
