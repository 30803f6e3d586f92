/*
 * LitePal row for one recommended doc, including its type. HomeController replaces the whole table
 * with saveRecommendDoc and reads it back with getRecommendDoc. It has only getters, so values
 * come from parsing or the database.
 */
package com.pelvolix.mlds.business.main.bean;

import org.litepal.crud.DataSupport;

/**
 * 首页推荐文档，本地缓存
 */
public class RecommendDocBean extends DataSupport {
	private String my_id;
	private String cover;
	private String name;
	private String description;
	private String type;
	private float composite_avg_score;
	private int browse_count;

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

	public String getType() {
		return type;
	}

	public float getComposite_avg_score() {
		return composite_avg_score;
	}

	public int getBrowse_count() {
		return browse_count;
	}
}
