/*
 * Serializable topic passed between screens as an intent extra; TopicDetailsActivity reads it back
 * under ActivityUtils.BEAN and shows its title and description. Its fields mirror
 * RecommendTopicBean, but most are only written through setters, and only description and title
 * have getters. Serialization carries every field into the extra.
 */
package com.pelvolix.mlds.business.topic.bean;

import java.io.Serializable;

/**
 * 专题
 */
public class TopicBean implements Serializable {
	private String my_id;
	private String cover;
	private String description;
	private String title;
	private int course_count;
	private int doc_count;
	private int browse_count;

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public void setMy_id(String my_id) {
		this.my_id = my_id;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCourse_count(int course_count) {
		this.course_count = course_count;
	}

	public void setDoc_count(int doc_count) {
		this.doc_count = doc_count;
	}

	public void setBrowse_count(int browse_count) {
		this.browse_count = browse_count;
	}
}
