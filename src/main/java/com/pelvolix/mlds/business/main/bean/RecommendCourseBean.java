/*
 * LitePal row for one recommended course. HomeController replaces the whole table with
 * saveRecommendCourse and reads it back with getRecommendCourse. It has only getters, so values
 * come from parsing or the database.
 */
package com.pelvolix.mlds.business.main.bean;

import org.litepal.crud.DataSupport;

/**
 * 首页推荐课程，本地缓存
 */
public class RecommendCourseBean extends DataSupport {
	private String my_id;
	private String cover;
	private String name;
	private String description;
	private float composite_avg_score;
	private int study_person_num;

	public String getMy_id() {
		return my_id;
	}

	public String getCover() {
		return cover;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public float getComposite_avg_score() {
		return composite_avg_score;
	}

	public int getStudy_person_num() {
		return study_person_num;
	}
}
