/*
 * Parsed home response that groups banners, topics (specialList), courses and docs. Each element
 * type is a LitePal bean, so HomeController can store the lists directly as its cache.
 */
package com.pelvolix.mlds.business.main.bean;

import java.util.List;

/**
 * sys/indexInfo 返回的首页推荐信息
 */
public class HomeListBean {
	private List<BannerBean> bannerList;
	private List<RecommendTopicBean> specialList;
	private List<RecommendCourseBean> courseList;
	private List<RecommendDocBean> docList;

	public List<BannerBean> getBannerList() {
		return bannerList;
	}

	public List<RecommendTopicBean> getSpecialList() {
		return specialList;
	}

	public List<RecommendCourseBean> getCourseList() {
		return courseList;
	}

	public List<RecommendDocBean> getDocList() {
		return docList;
	}
}
